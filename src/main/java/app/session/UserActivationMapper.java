package app.session;

import android.app.Application;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;

/**
 * Second step of loginAndSync. The login token is carried forward, and activation uses the user's
 * RowKey as the client ID.
 */
class UserActivationMapper implements ca.f_2<String, z9.j_2<Boolean>> {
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
    public z9.j_2<Boolean> apply(String token) throws Exception {
        return
                repository.activateUser(email,user.RowKey)
                        .q(new StatusCheckMapper(this,token));
    }
}
