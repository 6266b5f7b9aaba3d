/*
 * Each screen reaches the application's dependency component by casting getApplication() to the
 * app class, so it only works under that application. onCreate caches the view-model factory and
 * the authentication state in protected fields, while every public getter asks the component again
 * on each call. goToLogin is the shared way out to the sign-in screen.
 */
package thresholds;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.session.AuthenticationState;
import app.session.ModuleRepository;
import app.session.UserInfo;
import app.session.UserRepository;
import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.login.LoginActivity;
import di.AnalyticsHelper;
import di.AppComponent;
import network.FormService;

/**
 * Base of the app's screens. It hands out the shared objects of the application's component;
 * several names reach the same object (the user data, the sign-in state).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Builds every view model of the app; set in onCreate before the subclass's code runs.
     */
    protected ViewModelProvider.Factory viewModelFactory;
    protected AuthenticationState iAuthentication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, which is where saved fragments are restored, so the
        // fields already hold values during that call.
        viewModelFactory = component().getViewModelFactory();
        iAuthentication = component().getAuthenticationState();
        super.onCreate(savedInstanceState);
    }

    protected AppComponent component() {
        // The cast throws ClassCastException if the running application is not the app's own
        // class.
        return ((EMurmurPrimerApp) getApplication()).getComponent();
    }

    /**
     * Returns the component's object, not the iAuthentication field, though both come from the
     * same component getter.
     */
    public AuthenticationState getiAuthentication() {
        return component().getAuthenticationState();
    }

    public AuthenticationState accountStore() {
        return component().getAuthenticationState();
    }

    public AnalyticsHelper getAnalyticsHelper() {
        return component().getAnalyticsHelper();
    }

    /**
     * The holder of the server token.
     */
    public ModuleRepository getModuleRepository() {
        return component().getModuleRepository();
    }

    /**
     * Returns the user repository here, whereas BaseLoginFragment's getRepository returns the
     * topic catalog.
     */
    public UserRepository getRepository() {
        return component().getUserRepository();
    }

    public FormService getApiService() {
        return component().getFormService();
    }

    public FormService apiService() {
        return component().getFormService();
    }

    public UserInfo getUserData() {
        return component().getUserInfo();
    }

    public UserInfo getPurchaseStore() {
        return component().getUserInfo();
    }

    public UserInfo licenseInfo() {
        return component().getUserInfo();
    }

    /**
     * Opens the login screen as the only screen of a new task and closes this one.
     */
    public void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity of the task, so Back cannot
        // return to an earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
