/*
 * Immutable pair of an e-mail and the user fetched for it; both fields are set once in the
 * constructor.
 */
package app.session;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;

/**
 * A user kept on the device under the e-mail it was fetched for.
 */
public class StoredUser {
    public final String email;
    public final User_POJO user;

    public StoredUser(String email, User_POJO user) {
        this.email = email;
        this.user = user;
    }
}
