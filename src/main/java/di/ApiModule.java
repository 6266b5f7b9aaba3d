/*
 * Creates the user and form service clients through ApiClient, both built on the same
 * ModuleRepository; only the final flag differs between them.
 */
package di;

import app.api.ApiClient;
import app.session.ModuleRepository;
import network.FormService;
import network.UserService;

/**
 * The backend's services. User lookups go without a token; form calls carry the token, which
 * the repository refreshes when the server refuses it.
 */
public class ApiModule {

    UserService provideUserService(ModuleRepository moduleRepository) {
        return ApiClient.createService(UserService.class, moduleRepository, false);
    }

    FormService provideFormService(ModuleRepository moduleRepository) {
        return ApiClient.createService(FormService.class, moduleRepository, true);
    }
}
