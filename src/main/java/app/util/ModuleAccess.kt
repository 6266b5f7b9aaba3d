/*
 * Sorts an e-learning module into access tiers by checking whether its moduleUID contains, as a
 * substring, any id from lists held in TopicCatalog. The checks are independent, so one module can
 * pass several of them or none.
 */
package app.util

import app.api.TopicCatalog
import at.velvetix.emurmurprimer.state.ELearningModule

class ModuleAccess {

    companion object ComponentAccess {

        /**
         * A null module or a null moduleUID makes every contains check yield false, so all four
         * functions return false for it.
         */
        fun isFree(module: ELearningModule?): Boolean {
            if (TopicCatalog.heartModuleIdsC1.any { module?.moduleUID?.contains(it) ?: false } ||
                TopicCatalog.heartModuleIdsC3.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

        fun isAdvanced(module: ELearningModule?): Boolean {
            if (TopicCatalog.heartModuleIdsC2Later.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

        fun isIntermediate1(module: ELearningModule?): Boolean {
            if (TopicCatalog.heartModuleIdsC2M1.any { module?.moduleUID?.contains(it) ?: false } ||
                TopicCatalog.heartModuleIdsC4M1.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

        fun isIntermediate23(module: ELearningModule?): Boolean {
            if (TopicCatalog.heartModuleIdsC2.any { module?.moduleUID?.contains(it) ?: false } || TopicCatalog.heartModuleIdsC4.any { module?.moduleUID?.contains(it) ?: false })
                return true
            return false
        }

    }
}
