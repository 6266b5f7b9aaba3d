/*
 * At startup, creates the session EventPublisher, keeps the application in a static field, makes
 * sure an install id is stored, and then builds the dependency component from its modules.
 * getSessionManager and getComponent return null until onCreate has run.
 */
package at.velvetix.emurmurprimer;

import android.app.Application;

import di.AppComponent;
import di.AppModule;
import di.ComponentBuilder;
import di.CoreModule;
import di.StorageModule;
import di.ApiModule;

import app.util.PrefsStore;

import app.session.EventPublisher;

import app.api.ApiConfig;

public class EMurmurPrimerApp extends Application {

    private static EMurmurPrimerApp instance;

    private EventPublisher sessionManager;
    public EventPublisher getSessionManager()
    {
        return sessionManager;
    }

    protected AppComponent createComponent() {
        return ComponentBuilder
                .builder().appModule(new AppModule(this))
                .coreModule(new di.CoreModule())
                .dataModule(new di.DataModule())
                .storageModule(new StorageModule(ApiConfig.baseUrl))
                .coreModule(new CoreModule())
                .apiModule(new ApiModule())
                .build();
    }

    private AppComponent component;

    public AppComponent getComponent(){
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager = new EventPublisher();

        instance = (EMurmurPrimerApp) getApplicationContext();

        // An empty stored install id triggers resetInstallId. This check runs before
        // createComponent, so the modules are built afterwards.
        if (PrefsStore.getInstallId(getBaseContext()).equals(""))
        {
            PrefsStore.resetInstallId(getBaseContext());
        }

        component = createComponent();
    }
}
