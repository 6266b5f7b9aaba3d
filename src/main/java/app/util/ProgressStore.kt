/*
 * Reads and writes each user's learning progress, which covers quiz answers per reading and test
 * and level results per module, all persisted through PrefsStore. The user is identified by the
 * authentication key, falling back to the last logged-in email. Reads go through getProgress,
 * which never returns null. Writes load the stored record, change it and save it back.
 * mergeProgress combines a stored and an incoming record: timestamps decide the readings, counters
 * keep the larger value, and completion flags are OR-ed.
 */
package app.util

import android.content.Context
import app.session.AuthenticationState
import at.velvetix.emurmurprimer.data.enums.ModuleID
import at.velvetix.emurmurprimer.data.pojo.ProgressReadings_POJO
import at.velvetix.emurmurprimer.data.pojo.ProgressReviewList_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import quiz.QuizHelper

class ProgressStore {

    companion object ProgressManager {

        /**
         * Counts the positions where both arrays hold the same value, or returns 0 when their
         * lengths differ. For example, [1,2,3] against [1,0,3] gives 2, while [1,2] against
         * [1,2,3] gives 0.
         */
        private fun countMatches(arrayA: IntArray, arrayB: IntArray): Int {
            var count = 0
            if (arrayA.size == arrayB.size) {
                for (i in arrayA.indices) {
                    if (arrayA[i] == arrayB[i])
                        count++
                }
            }
            return count
        }

        /**
         * Replaces the readings with nine fresh entries whose chapterNumber runs from 0 to 8. A
         * readingIndex of 9 or more therefore still falls outside the array after initialisation.
         */
        private fun initReadings(progressLocal: Progress_POJO): Progress_POJO {
            val readingsList = mutableListOf<ProgressReadings_POJO>()

            for (i in 0..8) {
                val readPOJO = ProgressReadings_POJO()
                readPOJO.chapterNumber = i

                readingsList.add(i, readPOJO)

            }
            progressLocal.readings = readingsList.toTypedArray()
            return progressLocal
        }

        /**
         * Mutates and returns progressDb rather than building a copy; if either argument is null,
         * the other is returned as is. Modules are matched by moduleID and levels by levelID, and
         * entries found only in the new record are appended.
         */
        fun mergeProgress(
            progressDb: Progress_POJO?,
            progressNew: Progress_POJO?
        ): Progress_POJO? {
            if (progressDb == null) {
                return progressNew
            }
            if (progressNew == null) {
                return progressDb
            }

            // The comparison is strict, so equal timestamps keep the stored readings.
            val isNewer = progressNew.timeStamp > progressDb.timeStamp
            if (isNewer) {
                progressDb.timeStamp = progressNew.timeStamp
            }

            // Taken from the new record unconditionally, even when it is older or holds null.
            progressDb.userDemographics = progressNew.userDemographics

            //readings
            if (isNewer) {
                progressDb.readings = progressNew.readings
            }

            //modules progress
            if (progressNew.modules == null) {
                // The new record has no modules, so the stored modules stay untouched.
                return progressDb
            } else if (progressDb.modules == null) {
                progressDb.modules = progressNew.modules
                return progressDb
            }
            // For example, stored modules [A] merged with new modules [A, B] yields [A, B], with
            // A's counters and levels merged field by field.
            for (newModule in progressNew.modules) {
                val matcDbModule =
                    progressDb.modules.find { it.moduleID.equals(newModule.moduleID) }
                if (matcDbModule == null) {
                    // Arrays have a fixed size, so the module is appended by copying into a list
                    // and converting back.
                    val tempModules = progressDb.modules.toMutableList()
                    tempModules.add(newModule)
                    progressDb.modules = tempModules.toTypedArray()
                    continue
                }
                // Keeps the maximum, so counters never decrease. A stored count of 10 and a new
                // count of 8 leaves 10.
                if (matcDbModule.testProblemCount < newModule.testProblemCount) {
                    matcDbModule.testProblemCount = newModule.testProblemCount
                }
                if (matcDbModule.testProblemCorrect < newModule.testProblemCorrect) {
                    matcDbModule.testProblemCorrect = newModule.testProblemCorrect
                }
                // Unlike the counters, the review list is always replaced by the incoming one,
                // even if it is null.
                matcDbModule.reviewList = newModule.reviewList
                //actual levels merging
                if (newModule.levels != null) {
                    if (matcDbModule.levels == null) {
                        matcDbModule.levels = newModule.levels
                    } else {
                        for (newLevel in newModule.levels) {
                            val matcDbLevel =
                                matcDbModule.levels.find { it.levelID.equals(newLevel.levelID) }
                            if (matcDbLevel == null) {
                                val tempLevels = matcDbModule.levels.toMutableList()
                                tempLevels.add(newLevel)
                                matcDbModule.levels = tempLevels.toTypedArray()
                                continue
                            }
                            if (matcDbLevel.totalProblems < newLevel.totalProblems) {
                                matcDbLevel.totalProblems = newLevel.totalProblems
                            }
                            if (matcDbLevel.problemsCompleted < newLevel.problemsCompleted) {
                                matcDbLevel.problemsCompleted = newLevel.problemsCompleted
                            }
                            // Once a level is completed on either side, it stays completed.
                            matcDbLevel.isLevelCompleted =
                                matcDbLevel.isLevelCompleted || newLevel.isLevelCompleted

                        }
                    }
                }
            }
            return progressDb
        }

        /**
         * BackgroundReading is delegated to QuizHelper. For any other module, the module whose
         * moduleID string equals the enum's toString supplies the level list. The result is true
         * only if at least one level exists and every counted level is flagged done. For example,
         * three levels with two flagged gives false, and a module with no levels also gives false.
         */
        fun isModuleCompleted(
            iAuthentication: AuthenticationState, context: Context,
            moduleID: ModuleID?
        ): Boolean {
            if (moduleID == null) return false
            val progress = getProgress(iAuthentication, context)
            if (moduleID == ModuleID.BackgroundReading) {
                return QuizHelper.isAllComplete(iAuthentication, context)
            }
            var countLevels: Int = 0
            var countDoneLevels: Int = 0
            val modules = progress.modules
            if (modules != null && modules.isNotEmpty()) {
                for (module in modules) {
                    if (module.moduleID.equals(moduleID.toString())) {
                        val levels = module.levels
                        if (levels != null && levels.isNotEmpty()) {
                            countLevels = levels.size
                            for (level in levels) {
                                // The stored progress decides which levels exist, but completion
                                // is read from the per-user level flags in PrefsStore.
                                if (PrefsStore.isLevelCompleted(
                                        context, getUserKey(iAuthentication, context),
                                        moduleID.toString(), level.levelID
                                    )
                                ) {
                                    countDoneLevels++
                                }

                            }
                        }
                    }
                }
            }
            if (countDoneLevels == countLevels && countLevels != 0) return true
            return false
        }

        /**
         * Uses userKey when userId is set. If userId is unset, or userKey is null or empty, it
         * falls back to the last logged-in email from PrefsStore.
         */
        fun getUserKey(iAuthentication: AuthenticationState, context: Context): String {
            var cachedEmail: String? =
                if (iAuthentication.userId != null) iAuthentication.userKey else ""
            if (cachedEmail.isNullOrEmpty())
                cachedEmail = PrefsStore.getLastLoggedEmail(context)
            return cachedEmail!!
        }

        // <actual score, number of questions>
        fun getPostQuizScore(
            iAuthentication: AuthenticationState, context: Context,
            readingI: Int
        ): kotlin.Pair<Int, Int> {
            // Returns (correct, total), where total is the answer-key length and correct counts
            // positional matches. For example, answer key [2,0,1] with post-quiz answers [2,1,1]
            // gives (2,3). An index outside the readings gives (0,0), and answers whose length
            // differs from the key give 0 correct.
            val prog = getProgress(iAuthentication, context)
            var nCorrect = 0  // n correct answers
            var nQuestions = 0
            if ((prog.readings?.size ?: 0) > readingI) {
                val reading = prog.readings[readingI]
                nQuestions = reading?.answerKey?.size ?: 0
                if (reading?.postQuizAnswers != null && reading.answerKey != null)
                    nCorrect = countMatches(reading.postQuizAnswers, reading.answerKey)
            }
            return Pair(nCorrect, nQuestions)
        }

        // <actual score, number of questions>
        fun getPreQuizScore(
            iAuthentication: AuthenticationState, context: Context,
            readingI: Int
        ): kotlin.Pair<Int, Int> {
            // Same scoring as getPostQuizScore, but the pre-quiz answers are compared with the
            // answer key.
            val prog = getProgress(iAuthentication, context)
            var nCorrect = 0  // n correct answers
            var nQuestions = 0
            if ((prog.readings?.size ?: 0) > readingI) {
                val reading = prog.readings[readingI]
                nQuestions = reading?.answerKey?.size ?: 0
                if (reading?.preQuizAnswers != null && reading.answerKey != null)
                    nCorrect = countMatches(reading.preQuizAnswers, reading.answerKey)
            }
            return Pair(nCorrect, nQuestions)

        }


        /**
         * Resolves the key the same way as getUserKey but passes it to loadProgress without
         * asserting non-null. When nothing is stored, it returns a new Progress_POJO built with
         * 0.0 and nulls, so callers must handle null readings and modules.
         */
        fun getProgress(iAuthentication: AuthenticationState, context: Context): Progress_POJO {
            var cachedEmail: String? =
                if (iAuthentication.userId != null) iAuthentication.userKey else ""
            if (cachedEmail.isNullOrEmpty())
                cachedEmail = PrefsStore.getLastLoggedEmail(context)
            val progressPojo = PrefsStore.loadProgress(context, cachedEmail)
                ?: Progress_POJO(0.0, null, null, null)

            return progressPojo
        }

        /**
         * True only when readingI is within the stored readings and that reading's pre-quiz
         * answers are non-empty.
         */
        fun hasPreQuizAnswers(
            iAuthentication: AuthenticationState, context: Context,
            readingI: Int
        ): Boolean {
            val progressPojo = getProgress(iAuthentication, context)
            if ((progressPojo.readings?.size ?: 0) > readingI) {
                val readingsPojo = progressPojo.readings[readingI]
                if (readingsPojo.preQuizAnswers != null && readingsPojo.preQuizAnswers.isNotEmpty()) {
                    return true
                }
            }
            return false
        }

        /**
         * Copies either the pre-quiz or the post-quiz answers from questionAnswer, depending on
         * the flag. The answer key is copied only when the stored one is missing or empty, so the
         * first save fixes it. The arrays are cloned, so later changes to questionAnswer do not
         * reach the stored record. The record then gets a fresh timestamp and is saved under the
         * user key.
         */
        fun saveAnswer(
            iAuthentication: AuthenticationState, context: Context, readingIndex: Int,
            questionAnswer: ProgressReadings_POJO, isPreQuizAnswer: Boolean
        ) {

            var progressLocal = getProgress(iAuthentication, context)
            if (progressLocal.readings == null || progressLocal.readings.isEmpty()) {
                progressLocal = initReadings(progressLocal)
            }
            if (progressLocal.readings.size > readingIndex) {
                var progRead = progressLocal.readings[readingIndex] // can be null
                if (progRead == null) {
                    // stored only in memory, progress is not saved in this case
                    progressLocal.readings[readingIndex] = questionAnswer
                    return
                } else {
                    if (isPreQuizAnswer) {
                        progressLocal.readings[readingIndex].preQuizAnswers =
                            questionAnswer.preQuizAnswers.clone()
                    } else {
                        progressLocal.readings[readingIndex].postQuizAnswers =
                            questionAnswer.postQuizAnswers.clone()
                    }

                    // also when assigning prequiz answers - set progreadings.answerKey
                    if (progressLocal.readings[readingIndex].answerKey == null ||
                        progressLocal.readings[readingIndex].answerKey.isEmpty()
                    ) {
                        progressLocal.readings[readingIndex].answerKey =
                            questionAnswer.answerKey.clone()
                    }
                }
            }

            // Timestamp in whole seconds stored as a Double; for example, 12_345 ms becomes 12.0.
            progressLocal.timeStamp = System.currentTimeMillis().div(1000).toDouble()
            PrefsStore.saveProgress(
                context,
                getUserKey(iAuthentication, context),
                progressLocal
            )
        }

        /**
         * Returns false without saving when the email is null or empty, or when progressNew is
         * null. Otherwise it tags the record with the email, merges it into the stored record and
         * saves the result. It returns true only when the stored timestamp was strictly newer than
         * the incoming one.
         */
        fun saveProgress(
            context: Context?, email: String?,
            progressNew: Progress_POJO?
        ): Boolean {
            if (email.isNullOrEmpty() || progressNew == null) {
                return false
            }
            progressNew.addEmail(email)

            val progressDB = PrefsStore.loadProgress(context, email)
            // Read before merging, because mergeProgress overwrites the stored record's timestamp
            // when the incoming one is newer.
            val timeDb = progressDB?.timeStamp ?: 0.0
            val timeLocalProgress = progressNew.timeStamp
            val progressPojoLocalMerged = mergeProgress(progressDB, progressNew)
                ?: Progress_POJO(0.0, null, null, null)

            if (progressPojoLocalMerged.addEmail(email))
                PrefsStore.saveProgress(context, email, progressPojoLocalMerged)
            PrefsStore.saveProgress(context, email, progressPojoLocalMerged)
            return timeDb > timeLocalProgress
        }

        /**
         * Does nothing when context or email is null or the email is empty. For each module whose
         * ID matches, it adds correctTotal to the module's locally stored correct count and caps
         * the sum at testProblemCount. For example, 7 + 5 with a maximum of 10 gives 10. The
         * capped value is then passed to save_test_completed_local together with the review list.
         */
        fun saveTestResult(
            context: Context?,
            email: String?,
            moduleID: String?,
            correctTotal: Int,
            reviewList: ProgressReviewList_POJO
        ) {
            if (context == null || email == null) {
                return
            }

            if (email.isNotEmpty()) {
                val progress = PrefsStore.loadProgress(context, email) ?: Progress_POJO(0.0, null, null, null)
                val modules = progress.modules

                if (modules != null && modules.isNotEmpty()) {

                    for (module in modules) {
                        if (module.moduleID.equals(moduleID)) {
                            var newCorrectTotal =
                                module.get_test_n_correct_local() + correctTotal
                            val maxTotal = module.testProblemCount
                            if (newCorrectTotal > maxTotal)
                                newCorrectTotal = maxTotal
                            progress.save_test_completed_local(
                                moduleID,
                                maxTotal,
                                newCorrectTotal,
                                reviewList
                            )
                        }
                    }
                }
                // Written back even when no module matched, so a previously empty user gets the
                // default record stored.
                PrefsStore.saveProgress(context, email, progress)
            }
        }
    }
}
