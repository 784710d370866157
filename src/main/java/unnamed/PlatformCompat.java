/*
 * Static one-line wrappers over Android platform calls: StaticLayout.Builder setters and factory,
 * self-permission checks for three permissions, the UserManager lookup, and
 * KeyGenParameterSpec.Builder creation for two fixed keystore aliases.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class PlatformCompat {

    /**
     * Each setter changes the builder in place, so the returned builder is not needed and is
     * dropped.
     */
    public static void applyEllipsize(
            StaticLayout.Builder builder,
            TextUtils.TruncateAt ellipsize
    ) {
        builder.setEllipsize(ellipsize);
    }

    /**
     * frequency takes one of the Layout.HYPHENATION_FREQUENCY_* values.
     */
    public static void applyHyphenationFrequency(
            StaticLayout.Builder builder,
            int frequency
    ) {
        builder.setHyphenationFrequency(frequency);
    }

    public static void applyIncludePad(
            StaticLayout.Builder builder,
            boolean include
    ) {
        builder.setIncludePad(include);
    }

    public static void applyMaxLines(
            StaticLayout.Builder builder,
            int maxLines
    ) {
        builder.setMaxLines(maxLines);
    }

    public static void applyAlignment(
            StaticLayout.Builder builder,
            Layout.Alignment alignment
    ) {
        builder.setAlignment(alignment);
    }

    /**
     * setLineSpacing(add, mult) adds extra pixels and scales line height by multiplier; 0 and 1
     * leave the default spacing.
     */
    public static void applyLineSpacing(
            StaticLayout.Builder builder,
            float extra,
            float multiplier
    ) {
        builder.setLineSpacing(extra, multiplier);
    }

    /**
     * obtain takes (source, start, end, paint, width): width here becomes the end of the text
     * range, starting at index 0, and style becomes the layout width in pixels.
     */
    public static StaticLayout.Builder obtainStaticLayoutBuilder(
            CharSequence text,
            int width,
            TextPaint paint,
            int style
    ) {
        return StaticLayout.Builder.obtain(text, 0, width, paint, style);
    }

    public static void noOp() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) without prompting;
     * the two checks below work the same way.
     */
    public static int checkFineLocationPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int checkUpdateDeviceStatsPermission(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    /**
     * Returned as Object, so callers must cast to UserManager; getSystemService can return null
     * when the service is unavailable.
     */
    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    // Purpose 4 is KeyProperties.PURPOSE_SIGN.
    public static KeyGenParameterSpec.Builder newKeySpecBuilder() {
        return new KeyGenParameterSpec.Builder("AsisElektronik", 4);
    }

    /**
     * Sets a 256-bit key size and returns the same builder for chaining.
     */
    public static KeyGenParameterSpec.Builder applyKeySize256(KeyGenParameterSpec.Builder builder) {
        return builder.setKeySize(256);
    }

    // Purpose 3 is KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT.
    public static KeyGenParameterSpec.Builder newMasterKeySpecBuilder() {
        return new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3);
    }
}
