/*
 * Static helpers that turn a topic id into a fixed component index and read quiz progress for that
 * index from ProgressStore. isAvailable, getSummary and getStats each reject null or empty ids
 * before delegating to the store. getScore and isAllComplete combine two checks into a score of 0,
 * 50 or 100: whether pre-quiz answers exist, and whether the post-quiz pair reaches at least 70
 * percent. isAllComplete applies that scoring to each id in TopicCatalog.brHeartTopicIds and stops
 * at the first one that falls short of 100.
 */
package quiz

import android.content.Context
import app.api.TopicCatalog
import app.session.AuthenticationState
import app.util.ProgressStore

class QuizHelper {
    companion object QuizHelperCompanion {

        fun isAvailable(
            context: Context,
            iAuthentication: AuthenticationState,
            dataID: String?
        ): Boolean {
            // A null or empty id short-circuits to false without reading the store, so getScore
            // awards such ids no pre-quiz points.
            return if (dataID != null && dataID.isNotEmpty()) {
                ProgressStore.hasPreQuizAnswers(
                    iAuthentication,
                    context,
                    getComponentIndex(dataID)
                )
            } else {
                false
            }
        }

        // 50 points when pre-quiz answers are on record, 50 more for at least 70 percent correct in
        // the post-quiz
        fun getScore(
            dataID: String,
            authentication: AuthenticationState,
            context: Context
        ): Int {
            var score = 0
            if (isAvailable(context, authentication, dataID)) {
                score += 50
            }
            val postQuiz = getStats(context, authentication, dataID)
            // The division is done in floating point, so it does not truncate to an integer: (3,
            // 4) gives 75.0 and earns the points, while (2, 3) gives about 66.7 and does not. A
            // second value of 0 fails the first test, so the division is never reached.
            if (postQuiz.second > 0 && (postQuiz.first / postQuiz.second.toFloat()) * 100 >= 70.0f) {
                score += 50
            }
            return score
        }

        fun isAllComplete(authentication: AuthenticationState, context: Context): Boolean {
            val brHeartTopicIds = TopicCatalog.brHeartTopicIds
            // An empty id list skips the loop and returns true.
            for (topicId in brHeartTopicIds) {
                var score = 0
                if (isAvailable(context, authentication, topicId)) {
                    score += 50
                }

                // This repeats getScore's two checks, so a change to either threshold has to be
                // made in both places.
                val postQuiz = getStats(context, authentication, topicId)
                if (postQuiz.second > 0 && (postQuiz.first / postQuiz.second.toFloat()) * 100 >= 70.0f) {
                    score += 50
                }

                // Returns on the first id below 100, so later ids are not read.
                if (score < 100) {
                    return false
                }
            }
            return true
        }

        /**
         * Maps the nine listed ids to indices 0 through 8 in the order shown. The index selects
         * the ProgressStore slot here and the question set in QuizViewModel.
         */
        fun getComponentIndex(dataID: String): Int {
            if (dataID == "BR_HEART_ID_1") {
                return 0
            } else if (dataID == "BR_HEART_ID_2") {
                return 1
            } else if (dataID == "BR_HEART_ID_3") {
                return 2
            } else if (dataID == "BR_HEART_ID_4") {
                return 3
            } else if (dataID == "BR_HEART_ID_5") {
                return 4
            } else if (dataID == "BR_LUNG_ID_1") {
                return 5
            } else if (dataID == "BR_LUNG_ID_2") {
                return 6
            } else if (dataID == "BR_LUNG_ID_3") {
                return 7
            } else if (dataID == "BR_LUNG_ID_4") {
                return 8
            }
            // Any other id, including an empty one, falls back to 0 and so shares progress and
            // questions with BR_HEART_ID_1.
            return 0
        }

        fun getSummary(
            context: Context,
            iAuthentication: AuthenticationState,
            dataID: String?
        ): Pair<Int, Int> {
            // Reads the pre-quiz score, while getStats reads the post-quiz one that the scoring
            // checks use. Null or empty ids give (0, 0).
            return if (dataID != null && dataID.isNotEmpty()) {
                ProgressStore.getPreQuizScore(
                    iAuthentication,
                    context,
                    getComponentIndex(dataID)
                )
            } else {
                Pair(0, 0)
            }
        }

        /**
         * Returns the post-quiz pair that feeds the 70 percent check. The (0, 0) returned for a
         * missing id makes that check fail, because its second value is 0.
         */
        fun getStats(
            context: Context,
            iAuthentication: AuthenticationState,
            dataID: String?
        ): Pair<Int, Int> {
            return if (dataID != null && dataID.isNotEmpty()) {
                ProgressStore.getPostQuizScore(
                    iAuthentication,
                    context,
                    getComponentIndex(dataID)
                )
            } else {
                Pair(0, 0)
            }
        }
    }
}
