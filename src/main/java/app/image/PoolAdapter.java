package app.image;

import android.graphics.Bitmap;

import decoder.Downsampler;

import pool.ArrayPool;
import pool.BitmapPool;

/**
 * bitmapPool is required. arrayPool may be null, in which case arrays are freshly allocated and
 * returned arrays are dropped.
 */
public final class PoolAdapter implements Downsampler.BitmapArrayPool {

    private final BitmapPool bitmapPool;
    private final ArrayPool arrayPool;

    public PoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return bitmapPool.obtain(width, height, config);
    }

    @Override
    public int[] getIntArray(int size) {
        // With no array pool, every request allocates a new array of exactly size elements.
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    public void putByteArray(byte[] byteArray) {
        // Without a pool there is nowhere to keep the array, so it is left for garbage collection.
        if(arrayPool == null) return;
        arrayPool.put(byteArray);
    }

    @Override
    public byte[] getByteArray(int size) {
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    public void putIntArray(int[] intArray) {
        if(arrayPool == null) return;
        arrayPool.put(intArray);
    }
}
