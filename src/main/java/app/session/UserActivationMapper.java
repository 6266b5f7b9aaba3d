/*
 * Maps a login token to the next sign-in steps. It activates the user's RowKey for the stored
 * e-mail, then hands the activation response and the token to ProgressCheckMapper, whose sources
 * give the Boolean result. The fields are package-private, and the mapper passes itself along, so
 * same-package code can read them.
 */
package app.session;

import android.app.Application;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class UserActivationMapper implements Function<String, ObservableSource<Boolean>> {
    final UserRepository repository;
    final String email;
    final User_POJO user;
    final Application application;

    UserActivationMapper(UserRepository repository, String email, User_POJO user, Application application) {
        this.repository = repository;
        this.email = email;
        this.user = user;
        this.application = application;
    }

    @Override
    public ObservableSource<Boolean> apply(String token) throws Exception {
        // The token is not sent with activation; it is only carried on to ProgressCheckMapper. If
        // activateUser fails with HttpException, the flatMap step never runs.
        return
                repository.activateUser(email,user.RowKey)
                        .flatMap(new ProgressCheckMapper(this,token));
    }
}
