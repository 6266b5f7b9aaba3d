package app.session;

import bf.a0_2;

import he.i0_2;

class StatusCheckMapper implements ca.f_2<a0_2<i0_2>, z9.g_2<Boolean>> {
    final UserActivationMapper activationMapper;
    final String accessToken;

    StatusCheckMapper(UserActivationMapper activationMapper, String accessToken) {
        this.activationMapper = activationMapper;
        this.accessToken = accessToken;
    }

    @Override
    public z9.g_2<Boolean> apply(a0_2<i0_2> clientActivation) throws Exception {
        // The activation response is not inspected. Any emitted response moves on to the progress
        // check with the login token.
        return activationMapper.repository.checkProgress(activationMapper.application, activationMapper.email)
                .q(new CacheClearMapper(this));
    }
}
