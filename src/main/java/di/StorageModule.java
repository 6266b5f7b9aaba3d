/*
 * Keeps the server's base URL from construction and passes it to each new ModuleRepository.
 * TopicCatalog takes no settings and is created fresh on every call.
 */
package di;

import app.api.TopicCatalog;
import app.session.ModuleRepository;

/**
 * Content kept on the server at baseUrl: modules, problems, quizzes and recordings.
 */
public class StorageModule {
    private final String baseUrl;

    public StorageModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    ModuleRepository provideModuleRepository() {
        return new ModuleRepository(baseUrl);
    }

    TopicCatalog provideTopicCatalog() {
        return new TopicCatalog();
    }
}
