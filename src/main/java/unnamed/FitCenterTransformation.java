/*
 * Bitmap transformation that fits an image inside the requested width and height by delegating to
 * BitmapTransforms.fitCenter. A fixed byte string identifies it in the disk cache key.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends TransformationCallback {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override // unnamed.TransformationCallback
    public final Bitmap transform(BitmapRecycler pool, Bitmap bitmap, int i, int i2) {
        return BitmapTransforms.fitCenter(pool, bitmap, i, i2);
    }

    /**
     * All instances are interchangeable, so any two compare equal and share one constant hash
     * code, which keeps cache keys consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
