/*
 * Last step of the activation chain: once the progress check emits, it stores the login token and
 * the activated user, and ends the stream with true.
 */
package app.session;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class SessionStoreMapper implements Function<Boolean, Observable<Boolean>> {
    /**
     * Reaches the token, repository and user through the previous mapper instead of holding its
     * own copies.
     */
    final ProgressCheckMapper progressCheckMapper;

    SessionStoreMapper(ProgressCheckMapper progressCheckMapper) {
        this.progressCheckMapper = progressCheckMapper;
    }

    @Override
    public Observable<Boolean> apply(Boolean aBoolean) throws Exception {
        // Runs only after checkProgress emits. It ignores that value, stores the token and user,
        // and always emits true.
        progressCheckMapper.activationMapper.repository.getTokenProvider()
                .setToken(progressCheckMapper.accessToken);
        progressCheckMapper.activationMapper.repository.getSettingsStore()
                .setUser(progressCheckMapper.activationMapper.user);
        return Observable.just(true);
    }
}
