/*
 * Holds the Application given at construction and hands it out unchanged, together with a wave
 * cache that is built on each call to provideWaveCache.
 */
package di;

import android.app.Application;

import app.session.WaveCache;

/**
 * Objects tied to the application: the application itself and the in-memory cache of downloaded
 * recordings, sized to the device's memory class.
 */
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    /**
     * Each call builds and returns a new cache instead of reusing an earlier one.
     */
    WaveCache provideWaveCache() {
        WaveCache waveCache = new WaveCache(64);
        waveCache.resizeForMemory(application);
        return waveCache;
    }
}
