/*
 * Reads the device manufacturer, model and OS release from Build, and the app's version name cut
 * to the part before its first dot, so a version name of 3.4.1 yields 3.
 */
package app.ce.ui

import android.app.Application
import android.content.pm.PackageManager
import io.reactivex.Observable

class DeviceInfo
{
	companion object helper {
		fun getManufacturer(): String
		{
			return android.os.Build.MANUFACTURER
		}


		fun getModel(): String
		{
			return android.os.Build.MODEL
		}


		fun getOsVersion(): String
		{
			return android.os.Build.VERSION.RELEASE
		}


		fun getAppVersion(application: Application): Observable<String>
		{
			try {
				val pInfo = application.getBaseContext().getPackageManager().getPackageInfo(application.getPackageName(), 0)
				val sAppVersion = pInfo!!.versionName
				// The package lookup runs when this is called, not on subscription.
				return Observable.just(sAppVersion.substring(0, sAppVersion.indexOf(".")))
			} catch (Ex: PackageManager.NameNotFoundException) {
				throw Exception("CHECK_VERSION_ERROR")
			}
		}
	}
}
