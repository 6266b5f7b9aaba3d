// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase is not served): a user of FirebaseAuth's in-memory accounts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String email;
    private String token;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** Tokens read "stub-token:<email>:<counter>"; a new one is issued on forceRefresh or when none was issued yet. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // A token here never expires; Firebase renews an expired one without forceRefresh.
        if (forceRefresh || token == null) {
            token = FirebaseAuth.issueToken(email);
        }
        return Tasks.forResult(new GetTokenResult(token));
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        if (!email.equals(credential.email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_MISMATCH",
                    "The supplied credentials do not correspond to the previously signed in user."));
        }
        FirebaseAuthException failure = FirebaseAuth.checkPassword(credential.email, credential.password);
        return failure == null ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(failure);
    }

    public Task<Void> updatePassword(String password) {
        // Always succeeds, without Firebase's weak-password and recent-sign-in checks.
        FirebaseAuth.setPassword(email, password);
        return Tasks.forResult(null);
    }
}
