/*
 * Thin static wrappers, each making one Android framework call that exists from API level 23.
 * Callers must only reach them on devices at that level or later.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.os.StrictMode;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.Gravity;

public abstract class AndroidApiHelper {
    /**
     * The returned builder allows the key under this alias to be used for both encryption and
     * decryption. Any other key parameters must still be set before build.
     */
    public static KeyGenParameterSpec.Builder newKeyGenBuilder(String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    /**
     * Both service getters use the Class-based lookup and return Object, so callers cast the
     * result to ConnectivityManager or NotificationManager.
     */
    public static Object getConnectivityService(Application context) {
        return context.getSystemService(ConnectivityManager.class);
    }

    public static Object getNotificationService(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * Index 1 is the drawable's second layer, the same layer that setLayerSize resizes.
     */
    public static void centerLayer(LayerDrawable drawable) {
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void setLayerSize(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
    }

    public static void enableResourceMismatchChecks(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}
