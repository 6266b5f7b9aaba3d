/*
 * Both fields are public and final, so the holder is filled once in the constructor and read
 * directly by whoever receives it.
 */
package session;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;

/**
 * The server's user for an e-mail, handed from the e-mail step to the password steps.
 */
public class SessionInfo {
    public final User_POJO user;
    public final String email;

    public SessionInfo(User_POJO user, String email) {
        this.user = user;
        this.email = email;
    }
}
