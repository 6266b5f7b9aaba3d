/*
 * Wires the app's object graph by hand. The constructor takes each shared object from its module
 * in dependency order and keeps it for the component's lifetime. Both services receive the module
 * repository, and the user repository is built last from the services, authentication state and
 * user info, so each provider runs before anything that needs it. A nested factory creates view
 * models by reflection, matching constructor parameter types against the same objects the getters
 * return.
 */
package di;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.api.TopicCatalog;
import app.session.AuthenticationState;
import app.session.ModuleRepository;
import app.session.UserInfo;
import app.session.UserRepository;
import app.session.WaveCache;
import network.FormService;
import network.UserService;

/**
 * Holds the app's shared objects, one of each, built once from the modules. The base screens
 * hand them out, and viewModelFactory passes them to the view models that take them.
 */
public class AppComponent {
    private final Application application;
    private final WaveCache waveCache;
    private final AnalyticsHelper analyticsHelper;
    private final ModuleRepository moduleRepository;
    private final TopicCatalog topicCatalog;
    private final UserService userService;
    private final FormService formService;
    private final AuthenticationState authenticationState;
    private final UserInfo userInfo;
    private final UserRepository userRepository;
    private final ViewModelProvider.Factory viewModelFactory;

    /**
     * Package-private, so only code in di can build the component; each provider is called exactly
     * once here, and every getter returns that one instance afterwards.
     */
    AppComponent(AppModule appModule, CoreModule coreModule, DataModule dataModule,
                 StorageModule storageModule, ApiModule apiModule) {
        application = appModule.provideApplication();
        waveCache = appModule.provideWaveCache();
        analyticsHelper = coreModule.provideAnalyticsHelper();
        moduleRepository = storageModule.provideModuleRepository();
        topicCatalog = storageModule.provideTopicCatalog();
        userService = apiModule.provideUserService(moduleRepository);
        formService = apiModule.provideFormService(moduleRepository);
        // FirebaseAuth is fetched only to build the authentication state and is not kept as a
        // field.
        authenticationState = dataModule.provideAuthenticationState(coreModule.provideFirebaseAuth());
        userInfo = dataModule.provideUserInfo();
        userRepository = dataModule.provideUserRepository(userService, formService, moduleRepository,
                authenticationState, userInfo);
        // As an inner class, the factory reads the component's fields when create runs.
        viewModelFactory = new ComponentViewModelFactory();
    }

    public Application getApplication() {
        return application;
    }

    public WaveCache getWaveCache() {
        return waveCache;
    }

    public AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelper;
    }

    public ModuleRepository getModuleRepository() {
        return moduleRepository;
    }

    public TopicCatalog getTopicCatalog() {
        return topicCatalog;
    }

    public UserService getUserService() {
        return userService;
    }

    public FormService getFormService() {
        return formService;
    }

    public AuthenticationState getAuthenticationState() {
        return authenticationState;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Finds the shared object a constructor parameter asks for, or null when there is none.
     */
    private Object find(Class<?> type) {
        // The first object whose class matches wins, so a broad parameter type such as Object
        // receives application; a null entry never matches, since isInstance(null) is false.
        Object[] objects = {application, userRepository, authenticationState, userInfo,
                moduleRepository, topicCatalog, userService, formService, waveCache, analyticsHelper};
        for (Object object : objects) {
            if (type.isInstance(object)) {
                return object;
            }
        }
        // Null tells the factory that this parameter cannot be supplied.
        return null;
    }

    /**
     * Builds every view model of the app with the public constructor that takes the most
     * parameters this component can supply: the Application (AndroidViewModel subclasses) and
     * the shared objects, or nothing.
     */
    private class ComponentViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            Constructor<?> chosen = null;
            Object[] chosenArgs = null;
            // getConstructors lists only public constructors; one qualifies when every parameter
            // resolves, so a no-argument constructor always does.
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                Object[] args = new Object[types.length];
                boolean resolved = true;
                for (int i = 0; i < types.length && resolved; i++) {
                    args[i] = find(types[i]);
                    resolved = args[i] != null;
                }
                // Only a strictly longer candidate replaces the current choice, so among equally
                // long ones the first in reflection order wins, and that order is not guaranteed.
                if (resolved && (chosen == null || types.length > chosenArgs.length)) {
                    chosen = constructor;
                    chosenArgs = args;
                }
            }
            // Reached when no public constructor can be satisfied, e.g. every one needs a type
            // that find does not hold.
            if (chosen == null) {
                throw new IllegalArgumentException("Cannot build " + modelClass.getName());
            }
            try {
                return modelClass.cast(chosen.newInstance(chosenArgs));
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Cannot build " + modelClass.getName(), e);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside the view model's constructor, so the real
                // cause appears in the stack trace.
                throw new IllegalArgumentException("Cannot build " + modelClass.getName(), e.getCause());
            }
        }
    }
}
