/*
 * Mirrors BaseActivity for fragments. onAttach copies the component's factory, authentication
 * state and user data into protected fields, and the public getters fetch from the component
 * afresh on each call. Both paths go through component(), which needs the fragment to be attached
 * to an activity.
 */
package thresholds;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.session.AuthenticationState;
import app.session.ModuleRepository;
import app.session.UserInfo;
import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import di.AppComponent;

/**
 * Base of the app's fragments. The shared objects come from the application's component and are
 * set when the fragment attaches; the user data is reached under several names.
 */
public abstract class BaseFragment extends Fragment {

    protected ViewModelProvider.Factory viewModelFactory;
    protected AuthenticationState iAuthentication;
    protected UserInfo iUser;
    protected UserInfo userManager;

    @Override
    public void onAttach(@NonNull Context context) {
        // super comes first, so the fragment is attached and requireActivity in component()
        // succeeds.
        super.onAttach(context);
        AppComponent component = component();
        viewModelFactory = component.getViewModelFactory();
        iAuthentication = component.getAuthenticationState();
        // Two fields are filled from one getter; subclasses may use either.
        iUser = component.getUserInfo();
        userManager = component.getUserInfo();
    }

    protected AppComponent component() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // getters fail before onAttach and after detach.
        return ((EMurmurPrimerApp) requireActivity().getApplication()).getComponent();
    }

    public AuthenticationState getiAuthentication() {
        return component().getAuthenticationState();
    }

    public UserInfo getiUser() {
        return component().getUserInfo();
    }

    public UserInfo userInfo() {
        return component().getUserInfo();
    }

    public UserInfo getLicenseInfo() {
        return component().getUserInfo();
    }

    public UserInfo getUserState() {
        return component().getUserInfo();
    }

    public UserInfo getSessionManager() {
        return component().getUserInfo();
    }

    public UserInfo viewModel() {
        return component().getUserInfo();
    }

    /**
     * The content server: modules, problems, progress and recordings.
     */
    public ModuleRepository getApi() {
        return component().getModuleRepository();
    }
}
