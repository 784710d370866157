/*
 * Static helpers with no shared mutable state, covering a few jobs: building message and toString
 * strings, staging font data in the cache directory, mapping view visibility, and hashing to hex.
 * They also handle locale-aware money formatting, window size lookup, emitting into flows on the
 * main dispatcher, and resolving an activity's parent for up navigation. Some helpers chain: both
 * copyToFile overloads end in closeQuietly, and formatRatio feeds formatCurrency. Both
 * parent-intent methods call getParentActivityName twice, once for the child and once for the
 * parent it names.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.fragment.app.Fragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import dagger.internal.DoubleCheck;
import java.util.List;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import androidx.savedstate.R;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import kotlin.coroutines.Continuation;

public abstract class CommonUtils {
    private static final String TAG = "TypefaceCompatUtil";
    /**
     * Start of every temp font file name built by createTempFontFile.
     */
    private static final String CACHE_FILE_PREFIX = ".font";

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * The source array is empty, so the copy moves nothing and the result is newSize zeros; for
     * example, 3 gives {0, 0, 0}. A negative size throws NegativeArraySizeException.
     */
    public static int[] resizeIntArray(int newSize) {
        int[] result = new int[newSize];
        System.arraycopy(EMPTY_INT_ARRAY, 0, result, 0, Math.min(EMPTY_INT_ARRAY.length, newSize));
        return result;
    }

    /**
     * A zero a is rejected by throw null, which raises NullPointerException; any other pair is
     * compared with ==.
     */
    public static boolean isEqualTo(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    /**
     * Reads the hosting activity's default creation extras. requireActivity throws when the
     * fragment is not attached, and key is the message used if the extras are null.
     */
    public static CreationExtras getDefaultExtras(Fragment fragment, String key) {
        CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, key);
        return extras;
    }

    /**
     * Dagger's DoubleCheck makes the returned provider create its value through the
     * SwitchingProvider at most once, then hand back that same instance.
     */
    public static javax.inject.Provider provideDoubleChecked(AppComponentImpl component, int index) {
        return DoubleCheck.provider(new SwitchingProvider(component, index));
    }

    /**
     * Adds an AtProtobuf property with the given tag number to the builder before building the
     * descriptor.
     */
    public static FieldDescriptor buildFieldDescriptor(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Example: ("size=", 3, "x", 4) gives "size=3x4".
     */
    public static String concatWithInts(String prefix, int a, String middle, int b) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).toString();
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the caller's builder and returns its whole text, so the builder keeps the added
     * content.
     */
    public static String appendIntString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Used by toString methods: a builder already holding "Name(message=", plus "x" and ")", gives
     * "Name(message=x)".
     */
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * The list is appended through its toString, so a list of 1 and 2 appears as [1, 2].
     */
    public static String appendWithList(StringBuilder sb, String a, String b, List c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder newBuilderIntPair(String prefix, int a, String c, int b, String d) {
        return new StringBuilder(prefix).append(a).append(c).append(b).append(d);
    }

    public static StringBuilder newBuilderIntStrings(String prefix, int a, String c, String b, String d) {
        return new StringBuilder(prefix).append(a).append(c).append(b).append(d);
    }

    public static StringBuilder newBuilderTwo(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFour(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Adds the category constant's name() under key, then logs eventName with the builder's
     * bundle; the order matters because the bundle is read after the param is set.
     */
    public static void logEnumParam(ScreenCategory category, ParametersBuilder builder, String key, FirebaseAnalytics firebaseAnalytics, String eventName) {
        builder.param(key, category.name());
        firebaseAnalytics.logEvent(eventName, builder.getBundle());
    }

    /**
     * Null passes; any non-null object throws ClassCastException.
     */
    public static void checkNotCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * These void variants append to the caller's builder and return nothing, so the caller reads
     * the builder afterwards.
     */
    public static void appendMixed1(StringBuilder sb, int i, String a, int b, String c) {
        sb.append(i);
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static void appendMixed2(StringBuilder sb, int i, String a, String b, String c) {
        sb.append(i);
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static void appendMixed3(StringBuilder sb, String a, String b, int i, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(i);
        sb.append(c);
    }

    public static void appendMixed4(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String concatBuilder2(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatBuilder3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Zero throws NullPointerException via throw null. Otherwise it returns one less, so 5 gives
     * 4, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
     */
    public static int decrementChecked(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * Maps codes 2 to 4 to their names. Code 1 yields an empty string, and any other code yields
     * the text "null", not a null reference.
     */
    public static String errorCodeName(int code) {
        switch (code) {
            case 1:
                return "";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }


    /**
     * Tries up to 100 names of the form .font<pid>-<tid>-<n>, such as .font4120-4133-0, then -1,
     * and so on. createNewFile is atomic and returns false when the name is taken, so concurrent
     * callers cannot both receive one file. Returns null when there is no cache directory or all
     * 100 names fail.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix =
                CACHE_FILE_PREFIX + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Try the next name.
            }
        }
        return null;
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        // The descriptor and the stream are both closed on exit. The mapping stays valid because a
        // FileChannel mapping does not depend on its channel staying open.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                // Maps the whole file read-only, from 0 to its current size.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            // A missing file or a read failure yields null instead of an exception.
            return null;
        }
    }

    public static boolean copyToFile(InputStream is, File file) {
        // Disk writes are allowed on the calling thread only for the copy, and the old policy is
        // restored in finally even when the copy fails.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            // false means truncate, so an existing file is replaced rather than appended to.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Copies in 1024-byte chunks until read returns -1. The input stream stays open for
            // the caller to close.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Opens the raw resource, copies it into file through the stream overload, and closes the
     * resource stream in finally.
     */
    public static boolean copyToFile(File file, Resources resources, int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            return copyToFile(is, file);
        } finally {
            closeQuietly(is);
        }
    }

    public static VisibilityState visibilityOf(View view) {
        // A VISIBLE view with alpha 0 is reported as INVISIBLE because nothing is drawn; otherwise
        // the visibility flag decides.
        return (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) ? VisibilityState.INVISIBLE : visibilityOf(view.getVisibility());
    }

    private static VisibilityState visibilityOf(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return VisibilityState.VISIBLE;
            case View.INVISIBLE:
                return VisibilityState.INVISIBLE;
            case View.GONE:
                return VisibilityState.GONE;
            default:
                // Any flag other than VISIBLE, INVISIBLE or GONE is rejected.
                throw new IllegalArgumentException("Unknown visibility " + visibility);
        }
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so this can run in finally
     * blocks without replacing the earlier outcome.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException exception) {
            }
        }
    }

    public static String bytesToHex(byte[] bytes) {
        final String hexArray = "0123456789ABCDEF";
        StringBuffer hexString = new StringBuffer(2 * bytes.length);

        for (byte temp : bytes) {
            // The & 0x0F masks off sign extension: byte -1 shifts to -1 and masks to 15, so 0xFF
            // becomes "FF". Bytes 0x0A and 0x3C give "0A3C".
            hexString.append(hexArray.charAt((temp >> 4) & 0x0F));
            hexString.append(hexArray.charAt(temp & 0x0F));
        }

        // The output has two uppercase hex digits per byte, and an empty array gives an empty
        // string.
        return hexString.toString();
    }

    /**
     * The database passphrase derived from the salt key (the backend's base URL) and this app:
     * SHA-256 of the salt key and the package name, in hex. Null when the salt key is null.
     */
    public static String getKeyFromSaltKey(String saltKey, Context context) {
        if (saltKey == null) {
            return null;
        }
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            // The salt key is fed before the package name, so swapping them changes the result.
            // The 32-byte digest becomes 64 hex characters.
            digest.update(saltKey.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            digest.update(context.getPackageName().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return bytesToHex(digest.digest());
        } catch (java.security.NoSuchAlgorithmException e) {
            // A runtime without SHA-256 yields null, just like a null salt key.
            return null;
        }
    }

    /** The key template registered under the name (Tink's registry), or GeneralSecurityException. */
    public static KeyTemplate getKeyTemplate(String keyTemplateName) throws GeneralSecurityException {
        return KeyTemplates.get(keyTemplateName);
    }

    public static String formatCurrency(double value) {
        // The currency comes from the default locale. Currency.getInstance throws
        // IllegalArgumentException when that locale has no supported country.
        Locale locale = Locale.getDefault();
        Currency currency = Currency.getInstance(locale);
        String usedCurrencyCode = currency.getCurrencyCode();

        if(usedCurrencyCode.equals("TRY")) {
            // Lira amounts use the locale's own separators with two decimals; for example, 1234.5
            // under tr-TR gives "1.234,50 TL".
            DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
            return format.format(value) + " TL";
        } else if(usedCurrencyCode.equals("XOF")) {
            // CFA franc amounts are grouped by thousands and rounded to whole units, using
            // default-locale symbols, before " F.CFA" is added.
            DecimalFormat format = new DecimalFormat("###,###,###");
            return format.format(value) + " F.CFA";
        } else {
            // Any other currency gets two fixed decimals and its ISO code; for example, 2.5 in
            // en-US gives "2.50 USD".
            DecimalFormat format = new DecimalFormat("0.00");
            return format.format(value) + " " + usedCurrencyCode;
        }
    }

    public static String formatRatio(int numerator, int denominator) {
        // A zero denominator formats the numerator itself. For example, 7 and 2 give 3.5, while 7
        // and 0 give 7.
        double value = (denominator != 0) ? (double) numerator / (double) denominator : numerator;
        return formatCurrency(value);
    }

    /** The widget's dependency group for the orientation (ConstraintLayout's grouping analyzer). */
    public static WidgetGroup resolveConstraintNode(ConstraintWidget current, int orientation, ArrayList<WidgetGroup> currentNodes, WidgetGroup constraintNode) {
        return Grouping.findDependents(current, orientation, currentNodes, constraintNode);
    }

    public static Rect getWindowBounds(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // On API 30 (R) and later, the current window's bounds are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.getCurrentWindowMetrics().getBounds();
        } else {
            // Older releases report the full real display size from origin 0,0, which can be
            // larger than the app's window, for example in split screen.
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            //noinspection deprecation
            display.getRealSize(realSize);
            Rect bounds = new Rect();
            bounds.right = realSize.x;
            bounds.bottom = realSize.y;
            return bounds;
        }
    }

    /**
     * True when either axis qualifies: its type is 1 or 2, or it is 4 with its constraint not 2.
     * For example, width type 4 with constraint 2 and height type 3 gives false.
     */
    public static boolean isFixedSizeConstraint(int widthConstraint, int heightConstraint, int widthType, int heightType) {
        boolean isWidthFixed = (widthType == 1 || widthType == 2 || (widthType == 4 && widthConstraint != 2));
        return isWidthFixed || (heightType == 1 || heightType == 2 || (heightType == 4 && heightConstraint != 2));
    }

    public static final String getLocaleTag(Application application) {
        Locale locale = Locale.getDefault();

        // English, Turkish and French map to fixed regional tags whatever the country, so en-GB
        // gives en-US. Any other language is joined with its country: de_DE gives de-DE, and a
        // German locale with no country gives de-.
        return Intrinsics.areEqual(locale.getLanguage(), "en") ? "en-US" :
                Intrinsics.areEqual(locale.getLanguage(), "tr") ? "tr-TR" :
                        Intrinsics.areEqual(locale.getLanguage(), "fr") ? "fr-FR" : locale.getLanguage() + "-" + locale.getCountry();
    }

    public static final Object runSuspendingWithValue(FlowCollector flow, Object value, Continuation continuation) {
        // The emit runs on the main dispatcher. The COROUTINE_SUSPENDED marker is passed back so
        // the caller suspends, and a completed result is reported as Unit.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, emitContinuation) -> flow.emit(value, emitContinuation), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final Object runSuspendingWithFlag(FlowCollector flow, boolean flag, Continuation continuation) {
        // Same path as runSuspendingWithValue, with the flag boxed as the emitted value.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, emitContinuation) -> flow.emit(flag, emitContinuation), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final void setViewSavedStateOwner (View view, SavedStateRegistryOwner viewSavedStateOwner) {
        // Stores the owner in the view's tag under the savedstate library's view-tree id, where
        // view-tree lookups for a saved-state owner read it.
        view.setTag(R.id.view_tree_saved_state_registry_owner, viewSavedStateOwner);
    }

    public static Intent getParentActivityIntent(Activity activity) {
        // The platform's own parent lookup wins, and the manifest search below runs only when it
        // returns null.
        Intent parentIntent = activity.getParentActivityIntent();
        if (parentIntent != null) {
            return parentIntent;
        }
        String parentActivity;
        try {
            // The current activity must resolve in the package manager; otherwise the
            // NameNotFoundException becomes an IllegalArgumentException.
            parentActivity = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }
        ComponentName target = new ComponentName(activity, parentActivity);
        try {
            // A parent that itself has no parent gets a launcher-style intent from
            // makeMainActivity; otherwise it gets a plain explicit intent. If the parent name does
            // not resolve, the error is logged and null is returned.
            return getParentActivityName(activity, target) == null
                    ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
            return null;
        }
    }

    /**
     * Like getParentActivityIntent but for any component: the parent is placed in the child's
     * package, and lookup failures propagate to the caller.
     */
    public static Intent getParentIntent(Context context, ComponentName child)
            throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(context, child);
        if (parentActivity == null) {
            return null;
        }
        ComponentName target = new ComponentName(child.getPackageName(), parentActivity);
        return getParentActivityName(context, target) == null
                ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
    }

    public static String getParentActivityName(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Lookup flags include meta data and disabled components; newer API levels add more.
        var activityMetaDataFlag =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? 269222528 :
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 787072 : 640);
            ActivityInfo info = pm.getActivityInfo(componentName, activityMetaDataFlag);
            BaseBundle meta = info.metaData;
        // The manifest parentActivityName attribute is preferred over the support meta-data entry.
        String parentName = info.parentActivityName;

        // A meta-data name starting with '.' is relative to this app's package, so ".MainActivity"
        // becomes the package name followed by .MainActivity. Returns null when neither source
        // names a parent.
        return parentName != null ? parentName :
                (meta == null ? null : meta.getString("android.support.PARENT_ACTIVITY") == null ? null :
                        (meta.getString("android.support.PARENT_ACTIVITY").charAt(0) == '.' ?
                                context.getPackageName() + meta.getString("android.support.PARENT_ACTIVITY") :
                                meta.getString("android.support.PARENT_ACTIVITY")));
    }
}
