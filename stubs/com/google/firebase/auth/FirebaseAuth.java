// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase is not served): e-mail/password accounts kept in memory per process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final Map<String, String> passwords = new HashMap<>();
    private static int tokenCounter;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Already complete when returned; Firebase completes its tasks later.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseAuthException failure = checkPassword(email, password);
        if (failure != null) {
            return Tasks.forException(failure);
        }
        return Tasks.forResult(signIn(email));
    }

    /**
     * Stores any password, even one Firebase refuses as empty or weak; e-mails match
     * case-sensitively, unlike Firebase.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (FirebaseAuth.class) {
            if (passwords.containsKey(email)) {
                // A plain FirebaseAuthException, where Firebase throws
                // FirebaseAuthUserCollisionException; the not-found and wrong-password failures
                // below are likewise not Firebase's subclasses.
                return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            passwords.put(email, password);
        }
        return Tasks.forResult(signIn(email));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (FirebaseAuth.class) {
            if (!passwords.containsKey(email)) {
                return Tasks.forException(userNotFound());
            }
        }
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private synchronized AuthResult signIn(String email) {
        final FirebaseUser user = new FirebaseUser(email);
        currentUser = user;
        return () -> user;
    }

    static synchronized FirebaseAuthException checkPassword(String email, String password) {
        if (!passwords.containsKey(email)) {
            return userNotFound();
        }
        if (!passwords.get(email).equals(password)) {
            return new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password.");
        }
        return null;
    }

    static synchronized void setPassword(String email, String password) {
        passwords.put(email, password);
    }

    static synchronized String issueToken(String email) {
        return "stub-token:" + email + ":" + (++tokenCounter);
    }

    private static FirebaseAuthException userNotFound() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier.");
    }
}
