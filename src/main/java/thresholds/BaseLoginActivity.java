/*
 * Adds the Firebase sign-in handle and another name for the authentication state to BaseActivity;
 * both are fetched from the component on each call.
 */
package thresholds;

import app.session.AuthenticationState;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Base of the sign-in screens (e-mail, password, new account, password change).
 */
public abstract class BaseLoginActivity extends BaseActivity {

    public FirebaseAuth getAuth() {
        return component().getAuthenticationState().getFirebaseAuth();
    }

    public AuthenticationState session() {
        return component().getAuthenticationState();
    }
}
