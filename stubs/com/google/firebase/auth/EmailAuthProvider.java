// Stand-in for com.google.firebase.auth.EmailAuthProvider (Firebase is not served).
package com.google.firebase.auth;

public class EmailAuthProvider {
    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}
