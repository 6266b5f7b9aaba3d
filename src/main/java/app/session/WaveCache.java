/*
 * Holds byte arrays under string keys in an LruCache whose limit can be rescaled from the device's
 * memory class.
 */
package app.session;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

import logging.AppLogger;

public class WaveCache extends LruCache<String,byte[]> {
    public WaveCache(int maxSize) {
        super(maxSize);
    }

    public void resizeForMemory(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        int memoryClass = am.getMemoryClass();
        // getMemoryClass is in megabytes, so 64 gives 1024*64/8 = 8192. Since sizeOf is not
        // overridden, that limit counts entries, not bytes.
        int resize = 1024 * memoryClass / 8;

        AppLogger.log("WaveCache memClass: " + memoryClass);
        AppLogger.log("WaveCache resize: " + resize);

        resize(resize);
    }

    @Override
    public void resize(int maxSize) {
        // LruCache.resize evicts the oldest entries at once when the cache exceeds the new limit.
        super.resize(maxSize);
    }
}
