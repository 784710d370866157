/*
 * Holds the settings for one image request and lets callers change them through chained methods,
 * each of which returns the instance it changed. Every explicit setting also ORs a bit into flags.
 * apply() reads those bits to copy only the settings that another instance actually set, so
 * untouched constructor defaults never overwrite anything. When autoCloneEnabled is true, each
 * mutator first calls clone() and repeats itself on the copy, leaving this instance unchanged.
 * Each mutator ends with checkNotLocked(), and equals() and hashCode() read the same set of
 * fields, so equivalent options hash alike.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Implementing Cloneable lets super.clone() in clone() make a field-by-field copy instead of
 * throwing CloneNotSupportedException.
 */
public abstract class BaseRequestOptions implements Cloneable {

    public Drawable errorDrawable;
    public int errorId;
    public int fallbackId;
    public boolean hardwareConfigDisallowed;
    public Class resourceClass;
    /**
     * While true, checkNotLocked() throws IllegalStateException at the end of every mutator;
     * clone() resets it to false on the copy.
     */
    public boolean locked;
    public Resources.Theme theme;
    public boolean onlyRetrieveFromCache;
    public int overrideWidth;
    /**
     * While true, every mutator reroutes to clone() and returns the changed copy. clone() clears
     * the flag on the copy, so the repeated call on the copy takes the normal path instead of
     * cloning again.
     */
    public boolean autoCloneEnabled;
    public float sizeMultiplier;
    public int placeholderId;
    /**
     * Maps a resource class such as Bitmap.class to the transformation for that class;
     * addTransformation() fills it and apply() merges it.
     */
    public CachedHashArrayMap transformations;
    /**
     * Bit set of explicitly set fields: 2 sizeMultiplier, 4 diskCacheStrategy, 8 priority, 16/32
     * error drawable/id, 64/128 placeholder drawable/id, 256 animation, 512 override size, 1024
     * signature, 2048 transformations, 4096 resourceClass, 8192/16384 fallback drawable/id, 32768
     * theme, 65536 transformationsEnabled, 131072 transformationRequired, 262144
     * transformationAllowed, 524288 onlyRetrieveFromCache, 1048576 hardwareConfigDisallowed.
     */
    public int flags;
    public boolean transformationsEnabled;
    public Drawable fallbackDrawable;
    public Drawable placeholderDrawable;
    public int overrideHeight;
    public DiskCacheStrategy diskCacheStrategy;
    public boolean transformationAllowed;
    public Priority2 priority;
    public boolean animationEnabled;
    public boolean transformationRequired;
    public OptionsMap options;
    /**
     * Stays true until addTransformation() runs. apply() copies it together with the
     * transformations map and resets it to true when transformations end up disabled.
     */
    public boolean transformationsDefault;
    public SignatureKey signature;

    /**
     * Sets defaults without setting any flag bit. An instance left unchanged therefore contributes
     * nothing to apply() except its options map, which is merged regardless of flags.
     */
    public BaseRequestOptions() {
        this.sizeMultiplier = 1.0F;
        this.diskCacheStrategy = DiskCacheStrategy.DEFAULT;
        this.priority = Priority2.NORMAL;
        this.animationEnabled = true;
        this.overrideWidth = -1;
        this.overrideHeight = -1;
        SignatureKey signature = EmptySignature.INSTANCE;
        this.signature = signature;
        this.transformationsEnabled = true;
        this.options = new OptionsMap();
        this.transformations = new CachedHashArrayMap();
        this.resourceClass = Object.class;
        this.transformationsDefault = true;
    }

    // ── apply() ───────────────────────────────────────────────────────────────
    public BaseRequestOptions apply(BaseRequestOptions other) {
        // Delegating to the clone leaves this instance untouched, so the caller must use the
        // returned object.
        if (this.autoCloneEnabled) {
            return clone().apply(other);
        }
        if (isFlagSet(other.flags, 2)) {
            this.sizeMultiplier = other.sizeMultiplier;
        }
        if (isFlagSet(other.flags, 262144)) {
            this.transformationAllowed = other.transformationAllowed;
        }
        if (isFlagSet(other.flags, 1048576)) {
            this.hardwareConfigDisallowed = other.hardwareConfigDisallowed;
        }
        if (isFlagSet(other.flags, 4)) {
            this.diskCacheStrategy = other.diskCacheStrategy;
        }
        if (isFlagSet(other.flags, 8)) {
            this.priority = other.priority;
        }
        // A drawable and a resource id for the same slot exclude each other. Taking other's error
        // drawable zeroes errorId and clears bit 32, and the id branch below does the reverse.
        // Example: this has only bit 32 and other has only bit 16; afterwards errorDrawable comes
        // from other, errorId is 0, and flags holds 16 after the final OR.
        if (isFlagSet(other.flags, 16)) {
            this.errorDrawable = other.errorDrawable;
            this.errorId = 0;
            this.flags &= -33;   // &=~(1<<5)
        }
        if (isFlagSet(other.flags, 32)) {
            this.errorId = other.errorId;
            this.errorDrawable = null;
            this.flags &= -17;   // &=~(1<<4)
        }
        // Same exclusive pairing for the placeholder, using bits 64 and 128.
        if (isFlagSet(other.flags, 64)) {
            this.placeholderDrawable = other.placeholderDrawable;
            this.placeholderId = 0;
            this.flags &= -129;  // &=~(1<<7)
        }
        if (isFlagSet(other.flags, 128)) {
            this.placeholderId = other.placeholderId;
            this.placeholderDrawable = null;
            this.flags &= -65;   // &=~(1<<6)
        }
        if (isFlagSet(other.flags, 256)) {
            this.animationEnabled = other.animationEnabled;
        }
        if (isFlagSet(other.flags, 512)) {
            this.overrideHeight = other.overrideHeight;
            this.overrideWidth = other.overrideWidth;
        }
        if (isFlagSet(other.flags, 1024)) {
            this.signature = other.signature;
        }
        if (isFlagSet(other.flags, 4096)) {
            this.resourceClass = other.resourceClass;
        }
        // Same exclusive pairing for the fallback, using bits 8192 and 16384.
        if (isFlagSet(other.flags, 8192)) {
            this.fallbackDrawable = other.fallbackDrawable;
            this.fallbackId = 0;
            this.flags &= -16385; // &=~(1<<14)
        }
        if (isFlagSet(other.flags, 16384)) {
            this.fallbackId = other.fallbackId;
            this.fallbackDrawable = null;
            this.flags &= -8193;  // &=~(1<<13)
        }
        if (isFlagSet(other.flags, 32768)) {
            this.theme = other.theme;
        }
        if (isFlagSet(other.flags, 65536)) {
            this.transformationsEnabled = other.transformationsEnabled;
        }
        if (isFlagSet(other.flags, 131072)) {
            this.transformationRequired = other.transformationRequired;
        }
        // putAll adds other's transformations to the existing map, so entries for classes that
        // only this instance has are kept.
        if (isFlagSet(other.flags, 2048)) {
            this.transformations.putAll(other.transformations);
            this.transformationsDefault = other.transformationsDefault;
        }
        if (isFlagSet(other.flags, 524288)) {
            this.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        // Runs after all copies, so transformationsEnabled may already come from other. When it is
        // false, the map is emptied, bits 2048 and 131072 are cleared, and transformationRequired
        // and transformationsDefault return to their constructor values.
        if (!this.transformationsEnabled) {
            this.transformations.clear();
            this.flags = this.flags & -2049;    // &=~(1<<11)
            this.transformationRequired = false;
            this.flags = this.flags & -131073;  // &=~(1<<17)
            this.transformationsDefault = true;
        }
        // Other's bits are ORed in last, so this instance keeps every bit it had except those
        // cleared above.
        this.flags = other.flags | this.flags;
        this.options.values.putAllFrom(other.options.values);
        checkNotLocked();
        return this;
    }

    // ── clone() ───────────────────────────────────────────────────────────────
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions requestOptions = (BaseRequestOptions) super.clone();
            OptionsMap opts = new OptionsMap();
            requestOptions.options = opts;
            opts.values.putAllFrom(this.options.values);
            requestOptions.transformations = new CachedHashArrayMap();
            requestOptions.transformations.putAll(this.transformations);
            requestOptions.locked = false;
            requestOptions.autoCloneEnabled = false;
            return requestOptions;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this wrap exists only so that callers need not
            // handle the checked exception.
            throw new RuntimeException(e);
        }
    }

    // ── setResourceClass() ────────────────────────────────────────────────────
    public final BaseRequestOptions setResourceClass(Class cls) {
        if (this.autoCloneEnabled) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.flags |= 4096;
        checkNotLocked();
        return this;
    }

    // ── setDiskCacheStrategy() ────────────────────────────────────────────────
    public final BaseRequestOptions setDiskCacheStrategy(CacheStrategyPredicate strategy) {
        if (this.autoCloneEnabled) {
            return clone().setDiskCacheStrategy(strategy);
        }
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        checkNotLocked();
        return this;
    }

    // ── equals() ──────────────────────────────────────────────────────────────
    public boolean equals(Object other) {
        if (!(other instanceof BaseRequestOptions)) {
            return false;
        }
        return isEquivalentTo((BaseRequestOptions) other);
    }

    // ── isEquivalentTo() ──────────────────────────────────────────────────────
    public final boolean isEquivalentTo(BaseRequestOptions that) {
        return Float.compare(that.sizeMultiplier, this.sizeMultiplier) == 0
                && this.errorId == that.errorId
                && CommonUtils2.equals(this.errorDrawable, that.errorDrawable)
                && this.placeholderId == that.placeholderId
                && CommonUtils2.equals(this.placeholderDrawable, that.placeholderDrawable)
                && this.fallbackId == that.fallbackId
                && CommonUtils2.equals(this.fallbackDrawable, that.fallbackDrawable)
                && this.animationEnabled == that.animationEnabled
                && this.overrideWidth == that.overrideWidth
                && this.overrideHeight == that.overrideHeight
                && this.transformationRequired == that.transformationRequired
                && this.transformationsEnabled == that.transformationsEnabled
                && this.transformationAllowed == that.transformationAllowed
                && this.onlyRetrieveFromCache == that.onlyRetrieveFromCache
                && this.diskCacheStrategy.equals(that.diskCacheStrategy)
                && this.priority == that.priority
                && this.options.equals(that.options)
                && this.transformations.equals(that.transformations)
                && this.resourceClass.equals(that.resourceClass)
                && CommonUtils2.equals(this.signature, that.signature)
                && CommonUtils2.equals(this.theme, that.theme);
    }

    /**
     * Stores the strategy under DownsampleStrategies.OPTION and registers the transformation with
     * false; optionalTransform() below does the same with true.
     */
    public final BaseRequestOptions downsample(ScaleStrategy downsampleStrategy, TransformationCallback transformation) {
        if (this.autoCloneEnabled) {
            return clone().downsample(downsampleStrategy, transformation);
        }
        setOption(DownsampleStrategies.OPTION, downsampleStrategy);
        return setTransformation(transformation, false);
    }

    // ── hashCode() ────────────────────────────────────────────────────────────
    public int hashCode() {
        float f = this.sizeMultiplier;
        char[] cArr = CommonUtils2.hexDigits;
        return CommonUtils2.hashCombine(CommonUtils2.hashCombine(CommonUtils2.hashCombine(
                CommonUtils2.hashCombine(CommonUtils2.hashCombine(CommonUtils2.hashCombine(
                        CommonUtils2.hashCombine(CommonUtils2.hashCombineBoolean(CommonUtils2.hashCombineBoolean(
                                CommonUtils2.hashCombineBoolean(CommonUtils2.hashCombineBoolean((CommonUtils2.hashCombineBoolean(
                                        CommonUtils2.hashCombine(CommonUtils2.hashCombine(CommonUtils2.hashCombine(
                                                (Float.floatToIntBits(f) + 527) * 31 + this.errorId,
                                                this.errorDrawable) * 31 + this.placeholderId,
                                                this.placeholderDrawable) * 31 + this.fallbackId,
                                                this.fallbackDrawable),
                                        this.animationEnabled) * 31 + this.overrideWidth) * 31 + this.overrideHeight,
                                this.transformationRequired),
                                this.transformationsEnabled),
                                this.transformationAllowed),
                                this.onlyRetrieveFromCache),
                        this.diskCacheStrategy),
                        this.priority),
                this.options),
                this.transformations),
                this.resourceClass),
                this.signature),
                this.theme);
    }

    // ── setOverrideSize() ─────────────────────────────────────────────────────
    public final BaseRequestOptions setOverrideSize(int width, int height) {
        if (this.autoCloneEnabled) {
            return clone().setOverrideSize(width, height);
        }
        this.overrideHeight = height;
        this.overrideWidth = width;
        this.flags |= 512;
        checkNotLocked();
        return this;
    }

    // ── lowPriority() ─────────────────────────────────────────────────────────
    public final BaseRequestOptions lowPriority() {
        // LOW is read before the auto-clone check, and the clone reads it again, so the result is
        // the same either way.
        Priority2 lowPriority = Priority2.LOW;
        if (this.autoCloneEnabled) {
            return clone().lowPriority();
        }
        this.priority = lowPriority;
        this.flags |= 8;
        checkNotLocked();
        return this;
    }

    // ── removeOption() ────────────────────────────────────────────────────────
    public final BaseRequestOptions removeOption(Option option) {
        // Sets no flag bit, because apply() merges options by map contents; a removed key is
        // simply absent from what gets merged.
        if (this.autoCloneEnabled) {
            return clone().removeOption(option);
        }
        this.options.values.remove(option);
        checkNotLocked();
        return this;
    }

    // ── checkNotLocked() ──────────────────────────────────────────────────────
    public final void checkNotLocked() {
        // Every mutator calls this as its last step before returning.
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    // ── setOption() ───────────────────────────────────────────────────────────
    public final BaseRequestOptions setOption(Option option, Object value) {
        if (this.autoCloneEnabled) {
            return clone().setOption(option, value);
        }
        LifecycleOwnerKt.checkNotNull(option);
        LifecycleOwnerKt.checkNotNull(value);
        this.options.values.put(option, value);
        checkNotLocked();
        return this;
    }

    // ── setSignature() ────────────────────────────────────────────────────────
    public final BaseRequestOptions setSignature(SignatureKey signature) {
        if (this.autoCloneEnabled) {
            return clone().setSignature(signature);
        }
        this.signature = signature;
        this.flags |= 1024;
        checkNotLocked();
        return this;
    }

    // ── dontAnimate() ─────────────────────────────────────────────────────────
    public final BaseRequestOptions dontAnimate() {
        if (this.autoCloneEnabled) {
            return clone().dontAnimate();
        }
        this.animationEnabled = false;
        this.flags |= 256;
        checkNotLocked();
        return this;
    }

    // ── setTheme() ────────────────────────────────────────────────────────────
    public final BaseRequestOptions setTheme(Resources.Theme theme) {
        if (this.autoCloneEnabled) {
            return clone().setTheme(theme);
        }
        this.theme = theme;
        if (theme != null) {
            this.flags |= 32768;
            return setOption(ThemeOption.THEME, theme);
        }
        this.flags &= -32769;  // &=~(1<<15)
        return removeOption(ThemeOption.THEME);
    }

    public final BaseRequestOptions optionalTransform(ScaleStrategy scaleStrategy, TransformationCallback keptTransformation) {
        if (this.autoCloneEnabled) {
            return clone().optionalTransform(scaleStrategy, keptTransformation);
        }
        setOption(DownsampleStrategies.OPTION, scaleStrategy);
        return setTransformation(keptTransformation, true);
    }

    // ── setTransformation() ───────────────────────────────────────────────────
    // Registers the transformation for bitmaps, drawables and GIF drawables.
    public final BaseRequestOptions setTransformation(Transformation transformation, boolean resourceLimiting) {
        if (this.autoCloneEnabled) {
            return clone().setTransformation(transformation, resourceLimiting);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, resourceLimiting);
        addTransformation(Bitmap.class, transformation, resourceLimiting);
        addTransformation(Drawable.class, drawableTransformation, resourceLimiting);
        addTransformation(BitmapDrawable.class, drawableTransformation, resourceLimiting);
        addTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), resourceLimiting);
        checkNotLocked();
        return this;
    }

    // ── addTransformation(Class, Transformation, boolean) ────────────────────
    // Stores a transformation for the given resource class; when resourceLimiting
    // is set, the transformation is also marked as required.
    public final BaseRequestOptions addTransformation(Class cls, Transformation transformation, boolean resourceLimiting) {
        if (this.autoCloneEnabled) {
            return clone().addTransformation(cls, transformation, resourceLimiting);
        }
        LifecycleOwnerKt.checkNotNull(transformation);
        // put replaces any earlier transformation for the same class.
        this.transformations.put(cls, transformation);
        this.flags |= 2048;
        this.transformationsEnabled = true;
        this.flags |= 65536;
        this.transformationsDefault = false;
        // A false argument leaves transformationRequired as it was, so an earlier required
        // registration stays required.
        if (resourceLimiting) {
            this.flags |= 131072;
            this.transformationRequired = true;
        }
        checkNotLocked();
        return this;
    }

    // ── disallowHardwareConfig() ──────────────────────────────────────────────
    public final BaseRequestOptions disallowHardwareConfig() {
        if (this.autoCloneEnabled) {
            return clone().disallowHardwareConfig();
        }
        this.hardwareConfigDisallowed = true;
        this.flags |= 1048576;
        checkNotLocked();
        return this;
    }

    /**
     * Returns true when any bit of mask is also set in symbol. apply() passes the other instance's
     * flags as symbol and a single bit as mask; for example, isFlagSet(2056, 8) is true because
     * 2056 = 2048 + 8.
     */
    public static boolean isFlagSet(int symbol, int mask) {
        return (mask & symbol) != 0;
    }
}
