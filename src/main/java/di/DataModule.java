/*
 * Builds the session objects. AuthenticationState wraps the FirebaseAuth it is given, UserInfo is
 * created without arguments, and UserRepository ties the two services, the ModuleRepository, the
 * sign-in state and the UserInfo together.
 */
package di;

import com.google.firebase.auth.FirebaseAuth;

import app.session.AuthenticationState;
import app.session.ModuleRepository;
import app.session.UserInfo;
import app.session.UserRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.FormService;
import network.UserService;

/**
 * The session's data: sign-in state, the user and the repository that syncs them with the
 * server. Network work runs on io and results arrive on the main thread.
 */
public class DataModule {

    AuthenticationState provideAuthenticationState(FirebaseAuth firebaseAuth) {
        return new AuthenticationState(firebaseAuth);
    }

    UserInfo provideUserInfo() {
        return new UserInfo();
    }

    /**
     * Each call makes a new UserRepository. The worker and result schedulers are passed to its
     * constructor rather than fixed inside it, so whoever builds the repository chooses them.
     */
    UserRepository provideUserRepository(UserService userService, FormService formService,
                                         ModuleRepository moduleRepository,
                                         AuthenticationState authenticationState, UserInfo userInfo) {
        return new UserRepository(userService, formService, moduleRepository, authenticationState,
                Schedulers.io(), AndroidSchedulers.mainThread(), userInfo);
    }
}
