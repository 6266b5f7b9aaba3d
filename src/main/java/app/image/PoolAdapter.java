/*
 * Supplies a GIF decoder with frame bitmaps and work arrays from Glide pools and takes them back
 * on release. Bitmaps always go through the bitmap pool. The array pool may be null, in which case
 * arrays are freshly allocated and released ones are simply dropped.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class PoolAdapter implements GifDecoder.BitmapProvider {

    private final BitmapPool bitmapPool;
    private final ArrayPool arrayPool;

    public PoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return bitmapPool.get(width, height, config);
    }

    @Override
    public int[] obtainIntArray(int size) {
        // An array taken from the pool may be longer than the requested size.
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    public void release(byte[] byteArray) {
        // Without an array pool nothing is kept, and the array is left to garbage collection.
        if(arrayPool == null) return;
        arrayPool.put(byteArray);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    public void release(int[] intArray) {
        if(arrayPool == null) return;
        arrayPool.put(intArray);
    }
}
