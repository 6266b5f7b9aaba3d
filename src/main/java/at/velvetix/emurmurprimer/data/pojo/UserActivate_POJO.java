/*
 * Pairs an email address with an ID string.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class UserActivate_POJO {
    public String email;
    public String ID;
}
