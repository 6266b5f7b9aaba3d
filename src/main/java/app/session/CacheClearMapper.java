package app.session;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class CacheClearMapper implements Function<Boolean, Observable<Boolean>> {
    final StatusCheckMapper statusCheckMapper;

    CacheClearMapper(StatusCheckMapper statusCheckMapper) {
        this.statusCheckMapper = statusCheckMapper;
    }

    @Override
    public Observable<Boolean> apply(Boolean aBoolean) throws Exception {
        // Runs only after checkProgress emits. It ignores that value, stores the token and user,
        // and always emits true.
        statusCheckMapper.activationMapper.repository.getTokenProvider()
                .setToken(statusCheckMapper.accessToken);
        statusCheckMapper.activationMapper.repository.getSettingsStore()
                .setUser(statusCheckMapper.activationMapper.user);
        return Observable.just(true);
    }
}
