/*
 * Decides whether an HTTP error means the user's license has run out and, if so, clears the
 * session. handleExpiredLicenseError needs status 404, API return code 1007 from the error body, a
 * profile end date already past, and a non-null activity. It then publishes ClearSessionEvent
 * through the application's session manager and returns true. In every other case it returns false
 * and leaves the error to the caller.
 */
package app.ce.ui

import android.app.Activity
import app.api.ApiErrorParser
import events.ClearSessionEvent
import app.session.UserInfo
import at.velvetix.emurmurprimer.EMurmurPrimerApp
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import retrofit2.HttpException
import timber.log.Timber

class LicenseChecker
{
	companion object {
		fun handleExpiredLicenseError(e: HttpException, activity: Activity?, iUser: UserInfo): Boolean
		{
			val THIS_HTTP_CODE = 404
			if (e.code() == THIS_HTTP_CODE)
			{
				val sRemoteMessage = e.response() // has API return value/code
				val nRemoteErrorCode = ApiErrorParser.parseReturnCode(sRemoteMessage)
				val THIS_RETURN_CODE = 1007 // user license is expired

				if (nRemoteErrorCode == THIS_RETURN_CODE)
				{
					Timber.i("CheckHttp checkLicenseExpired 1007")
					var bExpired = isUserLicenseExpired(iUser)
					if (bExpired && activity != null)
					{
						val app = activity.application
						(app as EMurmurPrimerApp).getSessionManager().publish(ClearSessionEvent())
						Timber.i("CheckHttp checkLicenseExpired return true")
						return true
					}
				}
			}
			return false
		}


		private fun isUserLicenseExpired(iUser: UserInfo): Boolean
		{
			// A missing profile or an empty end date counts as not expired.
			val oProfile = iUser.getUserPojo()
			val sLicenseEndDate: String = oProfile?.LicenseEndDate ?: ""
			if (sLicenseEndDate.isNotEmpty())
				return isLicenseEndDatePassed(sLicenseEndDate)

			return false
		}


		// check if Profile's LicenseEndDate is passed again current time
		private fun isLicenseEndDatePassed(licenseEndDate: String): Boolean
		{
			val oNow = DateTime(DateTimeZone.UTC)

			// parse both dates with the same formatter and compare them
			val oLicenseEndDate = ISODateTimeFormat.dateOptionalTimeParser().parseDateTime(licenseEndDate)
			// The current UTC time is written as ISO text and parsed again with the same parser,
			// so both values come from one parser before they are compared.
			val oNowDate = ISODateTimeFormat.dateOptionalTimeParser().parseDateTime(oNow.toDateTimeISO().toString())

			return oLicenseEndDate.isBefore(oNowDate)
		}
	}
}
