/*
 * A fluent builder: builder() makes an empty instance, and each setter stores one module and
 * returns the same builder so calls can be chained. build() then checks the required modules and
 * passes all five modules to AppComponent in the fixed order app, core, data, storage, api.
 */
package di;

/**
 * Collects the modules and builds the AppComponent. AppModule and StorageModule must be given;
 * the others default to new instances. A module given twice keeps the last one.
 */
public class ComponentBuilder {
    private AppModule appModule;
    private CoreModule coreModule;
    private DataModule dataModule;
    private StorageModule storageModule;
    private ApiModule apiModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private ComponentBuilder() {
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public ComponentBuilder appModule(AppModule appModule) {
        this.appModule = appModule;
        return this;
    }

    public ComponentBuilder coreModule(CoreModule coreModule) {
        this.coreModule = coreModule;
        return this;
    }

    public ComponentBuilder dataModule(DataModule dataModule) {
        this.dataModule = dataModule;
        return this;
    }

    public ComponentBuilder storageModule(StorageModule storageModule) {
        this.storageModule = storageModule;
        return this;
    }

    public ComponentBuilder apiModule(ApiModule apiModule) {
        this.apiModule = apiModule;
        return this;
    }

    /**
     * For example, builder().appModule(a).storageModule(s).build() gives a component with a fresh
     * CoreModule, DataModule and ApiModule. If either required module is left out,
     * IllegalStateException is thrown before anything is built.
     */
    public AppComponent build() {
        if (appModule == null) {
            throw new IllegalStateException("AppModule must be set");
        }
        if (storageModule == null) {
            throw new IllegalStateException("StorageModule must be set");
        }
        return new AppComponent(appModule,
                coreModule != null ? coreModule : new CoreModule(),
                dataModule != null ? dataModule : new DataModule(),
                storageModule,
                apiModule != null ? apiModule : new ApiModule());
    }
}
