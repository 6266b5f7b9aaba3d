package app.ce.ui

import android.app.Activity
import app.api.ReturnCodeParser
import app.event.ClearSessionEvent
import app.session.UserInfo
import at.velvetix.emurmurprimer.EMurmurPrimerApp
import retrofit2.HttpException

class LicenseChecker
{
	companion object {
		fun handleExpiredLicenseError(e: HttpException, activity: Activity?, iUser: UserInfo): Boolean
		{
			val THIS_HTTP_CODE = 404
			// The session is cleared only when the HTTP code is 404, the return code is 1007, the
			// local profile end date has passed, and an activity is present.
			if (e.code() == THIS_HTTP_CODE)
			{
				val sRemoteMessage = e.c() // has API return value/code
				val nRemoteErrorCode = ReturnCodeParser.parseReturnCode(sRemoteMessage)
				val THIS_RETURN_CODE = 1007 // user license is expired

				if (nRemoteErrorCode == THIS_RETURN_CODE)
				{
					ff.a_2.b("CheckHttp checkLicenseExpired 1007")
					var bExpired = isUserLicenseExpired(iUser)
					if (bExpired && activity != null)
					{
						val app = activity.application
						(app as EMurmurPrimerApp).getSessionManager().post(ClearSessionEvent())
						ff.a_2.b("CheckHttp checkLicenseExpired return true")
						// True means a ClearSessionEvent was posted; every other path returns
						// false.
						return true
					}
				}
			}
			return false
		}


		private fun isUserLicenseExpired(iUser: UserInfo): Boolean
		{
			val oProfile = iUser.getProfile()
			// A missing profile or end date counts as not expired.
			val sLicenseEndDate: String = oProfile?.LicenseEndDate ?: ""
			if (sLicenseEndDate.isNotEmpty())
				return isLicenseEndDatePassed(sLicenseEndDate)

			return false
		}


		// check if Profile's LicenseEndDate is passed again current time
		private fun isLicenseEndDatePassed(licenseEndDate: String): Boolean
		{
			val oNow = ue.j_2(ue.f_2.p)

			// parse both dates with the same formatter and compare them
			val oLicenseEndDate = ye.j_2.b().d(licenseEndDate)
			val oNowDate = ye.j_2.b().d(oNow.D().toString())

			return oLicenseEndDate.g(oNowDate)
		}
	}
}
