/*
 * Device and app version details. Every field starts as an empty string, not null.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class Versionlog_POJO {
    public String osType = "";
    public String appVersion = "";
    public String osVersion = "";

    public String manufacturer = "";
    public String deviceModel = "";
}
