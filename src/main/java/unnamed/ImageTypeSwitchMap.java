/*
 * Lookup table from Glide image-type ordinals to switch case numbers: WEBP 1, WEBP_A 2,
 * ANIMATED_WEBP 3, every other type 0.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser$ImageType.values().length];

    static {
        // Each entry is guarded separately, so a constant absent from the runtime enum leaves its
        // slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser$ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser$ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser$ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
