/*
 * Carries a single email address.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class UserGet_POJO {
    public String email;
}
