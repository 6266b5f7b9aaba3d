/*
 * Extends BaseFragment with further names for the component's authentication state, user data,
 * user repository, topic catalog, module repository and wave cache, each fetched anew on every
 * call. It also gives access to the activity-scoped main view model.
 */
package thresholds;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.api.TopicCatalog;
import app.session.AuthenticationState;
import app.session.ModuleRepository;
import app.session.UserInfo;
import app.session.UserRepository;
import app.session.WaveCache;
import main.MainViewModel;

/**
 * Base of the fragments that work with the signed-in session: topics, problems, recordings and
 * the account.
 */
public abstract class BaseLoginFragment extends BaseFragment {

    /**
     * The user data, passed to the HTTP error handling.
     */
    protected UserInfo errorHandler;

    @Override
    public void onAttach(@NonNull Context context) {
        // Runs after the base class has filled its fields, with the same component giving the
        // errorHandler value.
        super.onAttach(context);
        errorHandler = component().getUserInfo();
    }

    public AuthenticationState getAuthenticationState() {
        return component().getAuthenticationState();
    }

    public AuthenticationState authHelper() {
        return component().getAuthenticationState();
    }

    public AuthenticationState getAccount() {
        return component().getAuthenticationState();
    }

    public UserInfo getUserInfo() {
        return component().getUserInfo();
    }

    public UserRepository repository() {
        return component().getUserRepository();
    }

    /**
     * Here getRepository returns the topic catalog, while repository() returns the user
     * repository.
     */
    public TopicCatalog getRepository() {
        return component().getTopicCatalog();
    }

    public TopicCatalog getTopicRepository() {
        return component().getTopicCatalog();
    }

    public ModuleRepository getTopicOptions() {
        return component().getModuleRepository();
    }

    public ModuleRepository getModuleRepository() {
        return component().getModuleRepository();
    }

    public ModuleRepository getProblemRepository() {
        return component().getModuleRepository();
    }

    public ModuleRepository api() {
        return component().getModuleRepository();
    }

    public WaveCache waveCache() {
        return component().getWaveCache();
    }

    /**
     * The host activity's view model.
     */
    public MainViewModel getMainViewModel() {
        // Scoped to the activity, so every fragment of one activity gets the same instance. It
        // relies on the viewModelFactory set in onAttach, so call it only while the fragment is
        // attached.
        return new ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel.class);
    }
}
