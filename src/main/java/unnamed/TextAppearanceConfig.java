/*
 * Reads a text appearance style into fields and applies it to a TextPaint. The typeface is
 * resolved from a font resource, a font family name or the typeface attribute. getFont loads
 * synchronously and caches the result, resolveTypeface supplies the fallback, and fetchFont loads
 * asynchronously and reports to a callback. updateDrawState and updateMeasureState push typeface,
 * size, style, letter spacing, color and shadow onto the paint. typeface and fontLoaded are shared
 * mutable state: once fontLoaded is true, getFont and fetchFont reuse typeface without loading
 * again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import com.google.android.material.R;

public final class TextAppearanceConfig {
    public final float letterSpacing;
    /**
     * Set once a font attempt has finished, whether or not it produced a typeface.
     */
    public boolean fontLoaded = false;
    public Typeface typeface;
    /**
     * Zero when the style names no font resource; fetchFont then treats loading as already done.
     */
    public final int fontResId;
    public final String fontFamily;
    public final boolean hasLetterSpacing;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;
    public final int textStyle;
    public ColorStateList textColor;
    public float textSize;
    /**
     * Defaults to 1. resolveTypeface maps 1, 2 and 3 to sans serif, serif and monospace, and any
     * other value to the default typeface.
     */
    public final int typefaceStyle;

    public TextAppearanceConfig(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        // Defaults to 0 when unset and is later set on the paint as it is.
        this.textSize = obtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = z32.c(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColor);
        z32.c(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
        z32.c(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        this.typefaceStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        int i2 = R.styleable.TextAppearance_fontFamily;
        int i3 = R.styleable.TextAppearance_android_fontFamily;
        // The app fontFamily attribute wins, and android:fontFamily is used only when the app
        // attribute has no value. The chosen index supplies both the resource id and the family
        // name.
        if (!obtainStyledAttributes.hasValue(i2)) {
            i2 = i3;
        }
        this.fontResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = z32.c(context, obtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        // The first array is recycled before the second is obtained, and neither is read after
        // recycling.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        // The presence flag lets an absent attribute leave the paint's letter spacing alone
        // instead of setting it to 0.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = obtainStyledAttributes2.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only while it is still null, trying the family name first and then the
     * typefaceStyle value. For example, no family, typefaceStyle 2 and textStyle 1 give a bold
     * serif typeface.
     */
    public final void resolveTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int i = this.typefaceStyle;
            if (i == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i == 2) {
                this.typeface = Typeface.SERIF;
            } else if (i != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Loads the font resource at most once. A restricted context or any exception during loading
     * skips the resource, and resolveTypeface then fills the gap. fontLoaded is set in every case,
     * so later calls return the cached typeface.
     */
    public final Typeface getFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface b = FontResources.getFont(context, this.fontResId);
                this.typeface = b;
                if (b != null) {
                    // textStyle is applied on top of the loaded font, and a null load leaves
                    // typeface null for the fallback.
                    this.typeface = Typeface.create(b, this.textStyle);
                }
            } catch (Exception unused) {
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Tries the synchronous path first. After that, fontLoaded is true if the resource loaded or
     * if the resource id is 0, and then the callback's p receives the typeface with true at once.
     * Only a non-zero id that did not resolve synchronously reaches the asynchronous load below.
     */
    public final void fetchFont(Context context, z32 fontCallback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            resolveTypeface();
        }
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fontCallback.p(this.typeface, true);
            return;
        }
        try {
            FontLoadCallback callback = new FontFetchCallback(this, fontCallback);
            ThreadLocal threadLocal = FontResources.tempValues;
            if (context.isRestricted()) {
                // A restricted context is reported through FontFetchCallback.callbackFailAsync
                // with -4 instead of loading.
                callback.callbackFailAsync(-4, null);
                return;
            } else {
                FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, callback, false, false);
                return;
            }
        } catch (Resources.NotFoundException unused) {
            // A missing resource and any other failure both mark loading as finished, reporting 1
            // and -3 respectively through o.
            this.fontLoaded = true;
            fontCallback.o(1);
            return;
        } catch (Exception unused2) {
            this.fontLoaded = true;
            fontCallback.o(-3);
            return;
        }
    }

    /**
     * Performs a lookup with no callback and reports whether a typeface came back. Id 0 and a
     * restricted context return false without any lookup.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface;
        int i = this.fontResId;
        if (i != 0) {
            ThreadLocal threadLocal = FontResources.tempValues;
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, i, new TypedValue(), 0, null, false, true);
                return typeface != null;
            }
        }
        typeface = null;
        return typeface != null;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, z32 fontCallback) {
        int defaultColor;
        // Measure state is applied first, so typeface and size are in place before color and
        // shadow.
        updateMeasureState(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            // Color is chosen for the paint's current drawable state, with the list's default as
            // fallback. Without a textColor the fixed value -16777216 is used.
            defaultColor = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        } else {
            defaultColor = -16777216;
        }
        textPaint.setColor(defaultColor);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        // Shadow color is resolved in the same way, and 0 is used when no shadowColor is set.
        textPaint.setShadowLayer(f, f2, f3, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, z32 fontCallback) {
        // A font resource that resolves synchronously is applied at once. Otherwise the fallback
        // typeface is applied now, and fetchFont is started with a MeasureStateCallback holding
        // this context, paint and outer callback.
        if (hasFontResource(context)) {
            applyTextAppearance(context, textPaint, getFont(context));
            return;
        }
        resolveTypeface();
        applyTextAppearance(context, textPaint, this.typeface);
        MeasureStateCallback callback = new MeasureStateCallback(this, context, textPaint, fontCallback);
        fetchFont(context, callback);
    }

    public final void applyTextAppearance(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjusted;
        Configuration configuration = context.getResources().getConfiguration();
        // A non-null result of ac5.H for the current configuration replaces the typeface; a null
        // result keeps it.
        if ((adjusted = ac5.H(configuration, typeface)) != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Fake the style bits that the typeface itself does not provide
        int i = (typeface.getStyle() ^ (-1)) & this.textStyle;
        // Example: textStyle 3 on a typeface whose style is 1 leaves i = 2, so there is no fake
        // bold but there is a -0.25 skew.
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
