package app.util

import app.api.TopicCatalog
import at.velvetix.emurmurprimer.state.ELearningModule

class ModuleAccess {

    companion object ComponentAccess {

        /**
         * A module counts as free when its UID contains any entry of either free list as a
         * substring. A null module or null UID never matches.
         */
        fun isFree(module: ELearningModule?): Boolean {
            if (TopicCatalog.FREE_COMPONENTS_H.any { module?.moduleUID?.contains(it) ?: false } ||
                TopicCatalog.FREE_COMPONENTS_L.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

        /**
         * Only the H list is consulted for advanced modules.
         */
        fun isAdvanced(module: ELearningModule?): Boolean {
            if (TopicCatalog.ADV_COMPONENTS_H.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

        fun isIntermediate1(module: ELearningModule?): Boolean {
            if (TopicCatalog.INTER_COMPONENTS1_H.any { module?.moduleUID?.contains(it) ?: false } ||
                TopicCatalog.INTER_COMPONENTS1_L.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

        fun isIntermediate23(module: ELearningModule?): Boolean {
            if (TopicCatalog.INTER_COMPONENTS23_H.any { module?.moduleUID?.contains(it) ?: false } || TopicCatalog.INTER_COMPONENTS23_L.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

    }
}
