package app.session;

class CacheClearMapper implements ca.f_2<Boolean, z9.g_2<Boolean>> {
    final StatusCheckMapper statusCheckMapper;

    CacheClearMapper(StatusCheckMapper statusCheckMapper) {
        this.statusCheckMapper = statusCheckMapper;
    }

    @Override
    public z9.g_2<Boolean> apply(Boolean aBoolean) throws Exception {
        // Runs only after checkProgress emits. It ignores that value, stores the token and user,
        // and always emits true.
        statusCheckMapper.activationMapper.repository.getTokenProvider()
                .updateToken(statusCheckMapper.accessToken);
        statusCheckMapper.activationMapper.repository.getSettingsStore()
                .setUser(statusCheckMapper.activationMapper.user);
        return z9.g_2.x(true);
    }
}
