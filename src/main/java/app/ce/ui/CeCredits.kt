/*
 * Maps course modules to continuing-education credit counts, status texts and purchase texts, and
 * computes per-module scores from progress data. The display helpers take a Status or ModuleID and
 * pick a localized string; getCreditLabel calls getCreditCount for the number it shows.
 * getAllModuleStatuses walks every ModuleID constant and asks getModuleScore for a score. Regular
 * modules are scored from the server progress object, and BackgroundReading from locally stored
 * post-quiz results. isModulePassed instead reads completion and test counts from the local
 * stores, and all members are called on the class itself and keep no state of their own.
 */
package app.ce.ui

import android.content.Context
import app.api.TopicCatalog
import app.session.AuthenticationState
import app.session.UserInfo
import app.util.PrefsStore
import app.util.ProgressStore
import at.velvetix.emurmurprimer.data.enums.ModuleID
import at.velvetix.emurmurprimer.data.enums.Status
import at.velvetix.emurmurprimer.data.pojo.CEStatusClient_POJO
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO
import at.velvetix.emurmurprimer.data.pojo.ProgressModule_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.paid.R
import quiz.QuizHelper

class CeCredits
{
	companion object {
		// public methods
		/**
		 * @param moduleID ModuleId shall be in the form like "C1M2" for Fundamental level ; "C2M2" for Intermediate level
		 */
		fun getCreditCount(moduleID: ModuleID): Int
		{
			// Credit counts per module; any module not listed here gets 0, and
			// getCreditsStatusText then returns an empty string for it.
			if (moduleID == ModuleID.BackgroundReading) {
				return 1
			} else if (moduleID == ModuleID.C1M2 || moduleID == ModuleID.C1M3 || moduleID == ModuleID.C2M5 || moduleID == ModuleID.C2M6) {
				return 2
			} else if (moduleID == ModuleID.C2M2 || moduleID == ModuleID.C2M3 || moduleID == ModuleID.C2M4) {
				return 3
			} else if (moduleID == ModuleID.C2M1) {
				return 4
			}

			return 0
		}


		fun getCreditsStatusText(
			context: Context,
			nCredits: Int,
			status: Status,
			allLevelDone: Boolean
		): String
		{
			// A zero or negative count hides the text entirely, before the status is looked at.
			if (nCredits <= 0)
				return ""

			if (status == Status.Locked) {
				return context.getString(R.string.CE_eligible)
			} else if (status == Status.Available) {
				return context.getString(R.string.earn_s_CE_credits, nCredits)
			} else if (status == Status.Eligible) {
				// Eligible alone is not enough to claim: unless allLevelDone is set, the text
				// falls back to the same earn prompt as Available, so Eligible with 3 credits and
				// allLevelDone false shows the earn text for 3.
				if (allLevelDone) {
					return context.getString(R.string.x_credits_can_be_claimed, nCredits)
				} else {
					return context.getString(R.string.earn_s_CE_credits, nCredits)
				}
			} else if (status == Status.Claimed) {
				return context.getString(R.string.x_credits_issued, nCredits)
			} else if (status == Status.Expired) {
				return context.getString(R.string.CE_Expired)
			}

			return ""
		}


		/**
		 * Same status-to-text mapping as getCreditsStatusText but without a credit count; a null
		 * status yields an empty string.
		 */
		fun getStatusText(
			context: Context,
			status: Status?,
			allLevelDone: Boolean
		): String
		{
			var sStatus = ""
			if (status == null)
				return sStatus

			if (status == Status.Locked) {
				sStatus =
					context.getString(R.string.purchase_available)
			} else if (status == Status.Available) {
				sStatus =
					context.getString(R.string.Complete_to_earn_CE_credits)
			} else if (status == Status.Eligible) {
				if (allLevelDone) {
					sStatus = context.getString(R.string.CE_credits_can_be_claimed)
				} else {
					sStatus =
						context.getString(R.string.Complete_to_earn_CE_credits)
				}
			} else if (status == Status.Claimed) {
				sStatus = context.getString(R.string.CE_credits_issued)
			} else if (status == Status.Expired) {
			}

			return sStatus
		}


		/**
		 * Chooses Purchased or the purchase prompt depending on which TopicCatalog id list holds
		 * the module's string form, each list tied to a different purchase flag on the user; a
		 * module in none of the lists gets an empty string.
		 */
		fun getPurchaseStatusText(
			context: Context,
			moduleID: ModuleID,
			iUser: UserInfo
		): String
		{
			var sStatus = ""


			// Order matters: the C2M1 and C4M1 lists are tested before the wider C2 and C4 lists,
			// so an id found in both is judged by the Intermediate 1 purchase.
			if (TopicCatalog.heartModuleIdsC2M1.contains(moduleID.toString()) || TopicCatalog.heartModuleIdsC4M1.contains(moduleID.toString())) {
				if (iUser.isIntermediate1Purchased())
					sStatus = context.getString(R.string.Purchased)
				else
					sStatus =
						context.getString(R.string.purchase_available)
			} else if (TopicCatalog.heartModuleIdsC2.contains(moduleID.toString()) || TopicCatalog.heartModuleIdsC4.contains(moduleID.toString())) {
				if (iUser.isIntermediate23Purchased())
					sStatus = context.getString(R.string.Purchased)
				else
					sStatus =
						context.getString(R.string.purchase_available)
			} else if (TopicCatalog.heartModuleIdsC2Later.contains(moduleID.toString())) {
				if (iUser.isAdvancedPurchased())
					sStatus = context.getString(R.string.Purchased)
				else
					sStatus =
						context.getString(R.string.purchase_available)
			}

			return sStatus
		}


		/**
		 * Builds a label from a level name, a number and the module's credit count; a null
		 * argument or an unlisted module gives an empty string.
		 */
		fun getCreditLabel(
			moduleID: ModuleID?,
			context: Context?
		): String
		{
			var sCreditsLabel = ""
			var sCreditLevel = ""

			if (moduleID == null || context == null)
				return sCreditsLabel


			// BackgroundReading uses the singular credit format with its own title, while every
			// other branch uses the plural format.
			if (moduleID == ModuleID.BackgroundReading) {
				sCreditLevel =
					context.getString(R.string.Auscultation_Basics)

				sCreditsLabel = context.getString(
					R.string.s_s_credit,
					sCreditLevel,
					getCreditCount(moduleID)
				)
			} else if (moduleID == ModuleID.C1M2)
				sCreditsLabel = context.getString(
					R.string.s_s_credits, context.getString(R.string.Fundamentals) + " 2",
					getCreditCount(moduleID)
				)
			else if (moduleID == ModuleID.C1M3)
				sCreditsLabel =
					context.getString(
						R.string.s_s_credits,
						context.getString(R.string.Fundamentals) + " 3",
						getCreditCount(moduleID)
					)
			else if (moduleID == ModuleID.C2M1)
				sCreditsLabel = context.getString(
					R.string.s_s_credits, context.getString(R.string.Intermediate) + " 1",
					getCreditCount(moduleID)
				)
			else if (moduleID == ModuleID.C2M2)
				sCreditsLabel = context.getString(
					R.string.s_s_credits, context.getString(R.string.Intermediate) + " 2",
					getCreditCount(moduleID)
				)
			else if (moduleID == ModuleID.C2M3)
				sCreditsLabel = context.getString(
					R.string.s_s_credits, context.getString(R.string.Intermediate) + " 3",
					getCreditCount(moduleID)
				)
			else if (moduleID == ModuleID.C2M5)
				// C2M5 and C2M6 get Advanced 1 and 2, and C2M4 below gets Advanced 3.
				sCreditsLabel = context.getString(
					R.string.s_s_credits, context.getString(R.string.Advanced) + " 1",
					getCreditCount(moduleID)
				)
			else if (moduleID == ModuleID.C2M6)
				sCreditsLabel = context.getString(
					R.string.s_s_credits, context.getString(R.string.Advanced) + " 2",
					getCreditCount(moduleID)
				)
			else if (moduleID == ModuleID.C2M4)
				sCreditsLabel = context.getString(
					R.string.s_s_credits, context.getString(R.string.Advanced) + " 3",
					getCreditCount(moduleID)
				)

			return sCreditsLabel
		}


		/**
		 * Linear search that returns the first entry whose moduleId equals the given id; null
		 * input or no match gives null.
		 */
		fun findModuleStatus(
			arrayOfModuleStatus_POJOs: Array<ModuleStatus_POJO>?,
			moduleID: ModuleID?
		): ModuleStatus_POJO?
		{
			if (arrayOfModuleStatus_POJOs == null || moduleID == null)
				return null

			for (moduleStatusPojo in arrayOfModuleStatus_POJOs)
			{
				if (moduleStatusPojo.moduleId.equals(moduleID))
					return moduleStatusPojo
			}

			return null
		}


		/**
		 * A module counts as passed only when the progress store marks it completed and the stored
		 * test result is at least 70 percent; both counts are read under the same user key.
		 */
		fun isModulePassed(
			iAuthentication: AuthenticationState,
			context: Context?,
			moduleID: String?
		): Boolean
		{
			if (moduleID == null || context == null)
				return false

			val moduleCompleted = ProgressStore
				.isModuleCompleted(iAuthentication, context, parseModuleId(moduleID))

			val nRightAnswer = PrefsStore.getTestCorrectCount(
				context,
				ProgressStore.getUserKey(iAuthentication, context),
				moduleID
			)
			val nTotalQuestions = PrefsStore.getTestProblemCount(
				context,
				ProgressStore.getUserKey(iAuthentication, context),
				moduleID
			)
			// With no recorded questions the percentage stays 0, so the module fails; 7 correct of
			// 10 gives 70.0 and passes if completed, while 6 of 10 gives 60.0 and fails.
			var fPercentage = 0f
			if (nTotalQuestions > 0)
				fPercentage = nRightAnswer.toFloat() / nTotalQuestions.toFloat() * 100

			return moduleCompleted && fPercentage >= 70
		}


		/**
		 * @param moduleID Module name is like "C1M2"
		 */
		fun findModuleProgress(
			progressPojo: Progress_POJO?,
			moduleID: String?
		): ProgressModule_POJO?
		{
			if (progressPojo == null)
				return null

			val oArModules = progressPojo.modules
			// A null or empty modules array, or a null or empty id, short-circuits to null;
			// otherwise the first module whose moduleID string equals the id is returned.
			if (oArModules == null || oArModules.size <= 0 || moduleID == null || moduleID.isEmpty())
				return null

			for (oModuleProgress in oArModules)
			{
				if (oModuleProgress.moduleID.equals(moduleID)) {
					return oModuleProgress
				}
			}

			return null
		}


		/**
		 * @return Get corresponding ModuleID. Return null if sModuleID not match with all Module ID's
		 */
		fun parseModuleId(sModuleID: String?): ModuleID?
		{
			// Compares the string with each listed constant's toString form; any other string, or
			// null, leaves the result null.
			var simModuleID: ModuleID? = null

			if (sModuleID != null) {
				if (sModuleID == ModuleID.BackgroundReading.toString())
					simModuleID = ModuleID.BackgroundReading
				else if (sModuleID == ModuleID.C1M2.toString())
					simModuleID = ModuleID.C1M2
				else if (sModuleID == ModuleID.C1M2.toString())
					simModuleID = ModuleID.C1M2
				else if (sModuleID == ModuleID.C1M3.toString())
					simModuleID = ModuleID.C1M3
				else if (sModuleID == ModuleID.C2M1.toString())
					simModuleID = ModuleID.C2M1
				else if (sModuleID == ModuleID.C2M2.toString())
					simModuleID = ModuleID.C2M2
				else if (sModuleID == ModuleID.C2M3.toString())
					simModuleID = ModuleID.C2M3
				else if (sModuleID == ModuleID.C2M4.toString())
					simModuleID = ModuleID.C2M4
				else if (sModuleID == ModuleID.C2M5.toString())
					simModuleID = ModuleID.C2M5
				else if (sModuleID == ModuleID.C2M6.toString())
					simModuleID = ModuleID.C2M6
			}

			return simModuleID
		}


		/**
		 * initiate CE module status with module id and score computed
		 */
		fun getAllModuleStatuses(
			progressPojo: Progress_POJO?,
			iAuthentication: AuthenticationState,
			context: Context
		): Array<CEStatusClient_POJO>
		{
			// One entry per ModuleID constant, in enum order; only the id and the score from
			// getModuleScore are set here.
			val oArModuleStatus: MutableList<CEStatusClient_POJO> =
				ArrayList()

			// get enum learning levels
			val modules = ModuleID.values()
			for (moduleID in modules)
			{
				val oModuleClient = CEStatusClient_POJO()
				oModuleClient.moduleId = moduleID
				val score = getModuleScore(moduleID, progressPojo, iAuthentication, context)
				oModuleClient.score = score
				oArModuleStatus.add(oModuleClient)
			}

			return oArModuleStatus.toTypedArray()
		}


		private fun getModuleScore(
			moduleID: ModuleID,
			progressPojo: Progress_POJO?,
			iAuthentication: AuthenticationState,
			context: Context
		): Int
		{
			var nScore = 0
			// BackgroundReading is scored from local post-quiz results; every other module is
			// scored from the progress object's modules array.
			nScore = if (moduleID == ModuleID.BackgroundReading) {
				calcBackgroundReadingScore(progressPojo, iAuthentication, context)
			} else
			{
				// compute score if pojo has module information
				getModuleScorePercent(moduleID, progressPojo)
			}

			return nScore
		}


		private fun getModuleScorePercent(moduleID: ModuleID, progressPojo: Progress_POJO?): Int
		{
			var nScore = 0

			val oArModuleProgress = progressPojo?.modules

			// find matching module pojo if array is not empty
			if (oArModuleProgress != null && oArModuleProgress.size > 0)
			{
				// Takes the first matching entry with a positive question count; entries with the
				// same id but zero questions are skipped and the search goes on, and if no usable
				// entry is found the score stays 0.
				for (oModuleProgress in oArModuleProgress)
				{
					if (oModuleProgress.moduleID.equals(moduleID.toString()))
					{
						val correctAnswer: Int = oModuleProgress.testProblemCorrect
						val totalQuestions: Int = oModuleProgress.testProblemCount
						if (totalQuestions > 0)
						{
							// Truncated percentage capped at 100: 8 of 12 gives 66.67 and then 66,
							// while 13 of 12 gives 108, which is clamped to 100.
							nScore = (correctAnswer.toFloat() / totalQuestions.toFloat() * 100).toInt()
							if (nScore > 100)
								nScore = 100

							break
						}
					}
				}
			}

			return nScore
		}


		private fun calcBackgroundReadingScore(
			progressPojo: Progress_POJO?,
			iAuthentication: AuthenticationState,
			context: Context
		): Int
		{
			var nScore = 0
			val oArReading = progressPojo?.readings

			// Scoring only starts when the progress object holds a non-empty readings array;
			// otherwise the score is 0.
			if (progressPojo != null && oArReading != null && oArReading.size > 0)
			{
				var fCorrectAnswer = 0F
				val sArHeartIds = TopicCatalog.brHeartTopicIds
				var bUnlock = true

				for (nI in sArHeartIds.indices)
				{
					val sHeartId = sArHeartIds[nI]
					// Each topic id is turned into a component index, and the stored post-quiz
					// pair of correct answers and total questions is read for it.
					val oValues = ProgressStore.getPostQuizScore(iAuthentication, context, QuizHelper.getComponentIndex(sHeartId))
					val nCorrectAnswer = oValues.first
					val nTotalQuestions = oValues.second
					if (nTotalQuestions > 0)
					{
						val nResult = nCorrectAnswer.toFloat() / nTotalQuestions.toFloat() * 100
						// Each result adds its share of a plain average over all topics; two
						// topics at 80 and 90 percent add 40 and 45 for a total of 85.
						fCorrectAnswer += nResult / sArHeartIds.size

						// A topic at or below 70 percent, or one with no questions recorded, stops
						// the loop and marks the set as not unlocked.
						if (nResult <= 70)
						{
							bUnlock = false
							break
						}
					} else
					{
						bUnlock = false
						break
					}
				}

				// Only when every topic passes is the averaged percentage used, truncated to an
				// Int; otherwise the score is fixed at 20, however far the loop got.
				nScore = if (bUnlock) {
					fCorrectAnswer.toInt()
				} else
				{
					20
				}
			}

			return nScore
		}
	}
}
