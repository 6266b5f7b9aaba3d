/*
 * Second step of the activation chain: after the activation reply it sets the login token, asks
 * the repository for the user's progress, and passes the result to SessionStoreMapper, which reads
 * the token and user back through this mapper's fields.
 */
package app.session;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Response;

class ProgressCheckMapper implements Function<Response<ResponseBody>, Observable<Boolean>> {
    /**
     * Supplies the repository, application, e-mail and user that both steps of the chain use.
     */
    final UserActivationMapper activationMapper;
    final String accessToken;

    ProgressCheckMapper(UserActivationMapper activationMapper, String accessToken) {
        this.activationMapper = activationMapper;
        this.accessToken = accessToken;
    }

    @Override
    public Observable<Boolean> apply(Response<ResponseBody> clientActivation) throws Exception {
        // Only an accepted activation gets here (activateUser fails the stream otherwise), so the
        // progress check runs with the login token.
        activationMapper.repository.getTokenProvider().setToken(accessToken);
        return activationMapper.repository.checkProgress(activationMapper.application, activationMapper.email)
                .flatMap(new SessionStoreMapper(this));
    }
}
