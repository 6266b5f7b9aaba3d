/*
 * Immutable pair passed on after an e-mail check, keeping the user the server returned next to the
 * address that was typed.
 */
package app.session;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;

/**
 * Result of checking a new account's e-mail: the server's user and the e-mail entered.
 */
public class EmailResult {
    public final User_POJO user;
    public final String email;

    public EmailResult(User_POJO user, String email) {
        this.user = user;
        this.email = email;
    }
}
