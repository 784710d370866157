/*
 * Collects unrelated static helpers, among them device feature checks, string formatting,
 * Status-to-task completion, shortcut lookups, image header probes and Parcel field writers. The
 * Parcel writers share one layout: every field begins with an int header holding the field id in
 * its low 16 bits. Fixed-size values put their byte size in the high 16 bits. Variable-size values
 * put 0xffff there and follow it with a length word, which beginObjectHeader reserves and
 * finishObjectHeader fills in. Static fields lazily cache feature lookups and shortcut objects, so
 * later calls reuse the first result whichever Context they pass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.pm.ShortcutInfoChangeListener;
import androidx.core.content.pm.ShortcutInfoCompatSaver;

import com.evsaro.baseapp.data.models.subscription.SubscribeDetail;
import com.evsaro.coreapp.R;
import com.evsaro.database.DatabaseImpl;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.internal.Util;

public abstract class SubscribeFormatter {
    public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public static final byte[] CHARS_1 = {
            (byte) 48, (byte) 49, (byte) 53, (byte) 0 };

    public static Boolean cachedDeviceCheck = null;
    public static Boolean cachedPlatformCheck = null;
    /**
     * Both stay null until isSupportedDevice first needs them; after that the cached answers are
     * reused.
     */
    public static Boolean isWatch = null;
    public static Boolean isChinaDevice = null;

    public static final byte[] CHARS_2 = {(byte) 48, (byte) 49, (byte) 48, (byte) 0 };
    public static final byte[] CHARS_3 = {(byte) 48, (byte) 48, (byte) 57, (byte) 0 };
    public static final byte[] CHARS_4 = {(byte) 48, (byte) 48, (byte) 53, (byte) 0 };
    public static final byte[] CHARS_5 = {(byte) 48, (byte) 48, (byte) 49, (byte) 0 };
    public static final byte[] CHARS_6 = {(byte) 48, (byte) 48, (byte) 49, (byte) 0 };
    public static final byte[] CHARS_7 = {(byte) 48, (byte) 48, (byte) 50, (byte) 0 };

    /**
     * Volatile, lazily built by getShortcutInfoSaver and getShortcutListeners; null means not
     * built yet.
     */
    public static volatile ShortcutInfoCompatSaver shortcutInfoSaver = null;
    public static volatile ArrayList shortcutListeners = null;

    public static final Feature ACCOUNT_FEATURE = new Feature("account_capability_api", 1);
    public static final Feature ACCOUNT_DATA_FEATURE = new Feature("google_auth_service_accounts", 2);
    public static final Feature ACCOUNT_TOKEN_FEATURE = new Feature("google_auth_service_token", 3);
    public static final Feature WHITELIST_FEATURE = new Feature("work_account_client_is_whitelisted", 1);

    public static DatabaseImpl db = null;
    public static List unusedList;

    /**
     * Watches below API 24 always pass. Otherwise the device must report the "cn.google" feature,
     * and still fails from API 24 below API 30. Both feature lookups are cached after the
     * first call.
     */
    public static boolean isSupportedDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (isWatch == null) {
            isWatch = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        // Example: a phone on API 33 with "cn.google" passes both checks and returns true, while
        // the same phone on API 28 returns false because 28 lies in the 24 to 29 window.
        if (!isWatch.booleanValue() || (Build.VERSION.SDK_INT >= 24)) {
            if (isChinaDevice == null) {
                isChinaDevice = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            if (!isChinaDevice.booleanValue() || (PlatformVersion.isAtLeastN() && (Build.VERSION.SDK_INT < 30))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes each byte as two uppercase hex digits, high nibble first, so {0x0A, (byte) 0xFF}
     * becomes "0AFF" and an empty array gives "".
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        for (byte b : bArr) {
            // Masking with 15 after the shift removes sign extension: (byte) 0xFF >> 4 is -1, and
            // -1 & 15 is 15, giving 'F'. The low nibble comes from Util.and(b, 15).
            byte b2 = (byte) ((b >> 4) & 15);
            StringBuilder sb = new StringBuilder();
            String str = "0123456789ABCDEF";
            sb.append(str.charAt(b2));
            sb.append(str.charAt(Util.and(b, 15)));
            stringBuffer.append(sb.toString());
        }
        String stringBuffer2 = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer2, "run(...)");
        return stringBuffer2;
    }

    /**
     * When the status is a success the task completes with obj; otherwise it fails with an exception
     * built from the status.
     */
    public static void completeWithStatus(Status status, Object obj, TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(obj);
        } else {
            taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }

    /**
     * Maps a day count to a label: 1 daily, 7 weekly, 30 monthly, 365 yearly. Any other value,
     * null included, is written as the number, a space and the daily string. For example, 14 gives
     * "14 " followed by that string and null gives "null " followed by it.
     */
    public static final String formatSubscribeDuration(SubscribeDetail subscribeDetail, Context context) {
        String monthly;
        Integer subscribeDurationDay = subscribeDetail.getSubscribeDurationDay();
        if (subscribeDurationDay != null && subscribeDurationDay.intValue() == 1) {
            String daily = context.getString(R.string.daily);
            Intrinsics.checkNotNull(daily);
            return daily;
        } else if (subscribeDurationDay != null && subscribeDurationDay.intValue() == 7) {
            monthly = context.getString(R.string.weekly);
            Intrinsics.checkNotNull(monthly);
            return monthly;
        } else if (subscribeDurationDay != null && subscribeDurationDay.intValue() == 30) {
            monthly = context.getString(R.string.monthly);
            Intrinsics.checkNotNull(monthly);
            return monthly;
        } else if (subscribeDurationDay == null || subscribeDurationDay.intValue() != 365) {
            return subscribeDetail.getSubscribeDurationDay() + " " + context.getString(R.string.daily);
        } else {
            monthly = context.getString(R.string.yearly);
            Intrinsics.checkNotNull(monthly);
            return monthly;
        }
    }

    /**
     * Swaps FORWARD and BACKWARD; any other constant throws NoWhenBranchMatchedException, and a
     * null argument fails the Kotlin parameter check.
     */
    public static final Direction reverseDirection(Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "<this>");
        Direction reversed;
        switch (direction) {
            case FORWARD:
                reversed = Direction.BACKWARD;
                break;
            case BACKWARD:
                reversed = Direction.FORWARD;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return reversed;
    }

    /**
     * On API 23 and above the androidx.sharetarget implementation is loaded by reflection; if it
     * is missing or fails, the no-op saver is used instead.
     */
    public static ShortcutInfoCompatSaver getShortcutInfoSaver(Context context) {
        if (shortcutInfoSaver == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    // The class is loaded without initialising it, and its static
                    // getInstance(Context) is invoked; any reflection or cast failure is swallowed
                    // so the fallback below applies.
                    shortcutInfoSaver = (ShortcutInfoCompatSaver) Class.forName("androidx.sharetarget.ShortcutInfoCompatSaverImpl", false, SubscribeFormatter.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, context);
                } catch (Exception unused) {
                }
            }
            if (shortcutInfoSaver == null) {
                shortcutInfoSaver = new ShortcutInfoCompatSaver.NoopImpl();
            }
        }
        return shortcutInfoSaver;
    }

    /**
     * Scans this app's own activities that answer the SHORTCUT_LISTENER action. For each one whose
     * meta-data names a class under shortcut_listener_impl, it adds that class's
     * getInstance(Context) result. Classes that fail to load, fail to invoke or do not return a
     * ShortcutInfoChangeListener are skipped without error.
     */
    public static List getShortcutListeners(Context context) {
        if (shortcutListeners == null) {
            ArrayList arrayList = new ArrayList();
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER");
            intent.setPackage(context.getPackageName());
            // 128 is PackageManager.GET_META_DATA; without it activityInfo.metaData would not be
            // filled in.
            for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 128)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (!(activityInfo == null || activityInfo.metaData == null)) {
                    String string = activityInfo.metaData.getString("androidx.core.content.pm.shortcut_listener_impl");
                    if (string != null) {
                        try {
                            Object listener = Class.forName(string, false, SubscribeFormatter.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, context);
                            arrayList.add((ShortcutInfoChangeListener) listener);
                        } catch (Exception unused) {
                        }
                    }
                }
            }
            // Checked again so that a list stored by another caller in the meantime is kept and
            // returned in place of this one.
            if (shortcutListeners == null) {
                shortcutListeners = arrayList;
            }
        }
        return shortcutListeners;
    }

    /**
     * Both image helpers hand their arguments to Glide's ImageHeaderParserUtils in the order
     * parsers, stream, pool and return its answer unchanged.
     */
    public static ImageHeaderParser.ImageType getImageType(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        return ImageHeaderParserUtils.getType(list, inputStream, arrayPool);
    }

    public static int getOrientation(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        return ImageHeaderParserUtils.getOrientation(list, inputStream, arrayPool);
    }


    /**
     * 262144 is 4 shifted into the high 16 bits, the byte size of one int. Field 3 set to true
     * therefore writes 0x00040003 and then 1.
     */
    public static void writeBoolean(Parcel parcel, int i, boolean z) {
        parcel.writeInt(i | 262144);
        parcel.writeInt(z ? 1 : 0);
    }

    /**
     * For a null bundle, z decides between writing a bare header with size 0 (i | 0 is just i) and
     * omitting the field. Otherwise the bundle is framed by beginObjectHeader and
     * finishObjectHeader.
     */
    public static void writeBundle(Parcel parcel, int i, Bundle bundle, boolean z) {
        if (bundle == null) {
            if (z) {
                parcel.writeInt(i | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeBundle(bundle);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * A byte still takes a full int slot with size 4 and is sign-extended, so (byte) -1 is stored
     * as -1.
     */
    public static void writeByte(Parcel parcel, int i, byte b) {
        parcel.writeInt(i | 262144);
        parcel.writeInt(b);
    }

    /**
     * Same null handling and framing as writeBundle; writeIntArray, writeString and
     * writeStringArray follow the same pattern.
     */
    public static void writeByteArray(Parcel parcel, int i, byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeByteArray(bArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * 524288 is 8 shifted into the high 16 bits, matching the eight bytes of a double; writeLong
     * uses the same size.
     */
    public static void writeDouble(Parcel parcel, int i, double d) {
        parcel.writeInt(i | 524288);
        parcel.writeDouble(d);
    }

    /**
     * A null Double writes nothing, not even a header, and unlike writeBundle there is no flag for
     * a null marker.
     */
    public static void writeDoubleObject(Parcel parcel, int i, Double d) {
        if (d != null) {
            parcel.writeInt(i | 524288);
            parcel.writeDouble(d.doubleValue());
        }
    }

    public static void writeFloat(Parcel parcel, int i, float f) {
        parcel.writeInt(i | 262144);
        parcel.writeFloat(f);
    }

    /**
     * Same as writeDoubleObject, but with size 4 and a float; the Integer and Long variants below
     * follow the same rule with their own sizes.
     */
    public static void writeFloatObject(Parcel parcel, int i, Float f) {
        if (f != null) {
            parcel.writeInt(i | 262144);
            parcel.writeFloat(f.floatValue());
        }
    }

    public static void writeIntegerObject(Parcel parcel, int i, Integer num) {
        if (num != null) {
            parcel.writeInt(i | 262144);
            parcel.writeInt(num.intValue());
        }
    }

    public static void writeLongObject(Parcel parcel, int i, Long l) {
        if (l != null) {
            parcel.writeInt(i | 524288);
            parcel.writeLong(l.longValue());
        }
    }

    /**
     * A null binder is omitted; otherwise the strong binder reference is framed with a length
     * header.
     */
    public static void writeBinder(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder != null) {
            int beginObjectHeader = beginObjectHeader(i, parcel);
            parcel.writeStrongBinder(iBinder);
            finishObjectHeader(beginObjectHeader, parcel);
        }
    }

    public static void writeInt(Parcel parcel, int i, int i2) {
        parcel.writeInt(i | 262144);
        parcel.writeInt(i2);
    }

    public static void writeIntArray(Parcel parcel, int i, int[] iArr, boolean z) {
        if (iArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeIntArray(iArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeLong(Parcel parcel, int i, long j) {
        parcel.writeInt(i | 524288);
        parcel.writeLong(j);
    }

    /**
     * i2 goes to writeToParcel as its flags. Null handling follows writeBundle.
     */
    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2, boolean z) {
        if (parcelable == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcelable.writeToParcel(parcel, i2);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeString(Parcel parcel, int i, String str, boolean z) {
        if (str == null) {
            if (z) {
                parcel.writeInt(i | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeString(str);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeStringArray(Parcel parcel, int i, String[] strArr, boolean z) {
        if (strArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeStringArray(strArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * A null list is always omitted, unlike writeStringArray, which can write a null header when
     * asked.
     */
    public static void writeStringList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeStringList(list);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Inside the framed block come the element count and then, per slot, either 0 for null or a
     * length-prefixed element from writeNestedParcelable. For example, [null, p] writes 2, 0, then
     * p's byte length and bytes.
     */
    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, i2);
            }
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Same layout as writeParcelableArray, except that flags are always 0 and z controls the null
     * header. Every element must be a Parcelable or the cast throws.
     */
    public static void writeParcelableList(Parcel parcel, int i, List list, boolean z) {
        if (list == null) {
            if (z) {
                parcel.writeInt(i | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(i, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    // Writes the field header with a zero length placeholder and returns where the payload starts.
    public static int beginObjectHeader(int i, Parcel parcel) {
        // The 0xffff in the high half marks a header whose size follows in the next int, so i has
        // to fit in 16 bits. The returned position is just past that placeholder.
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Two nulls or the same reference give true, exactly one null gives false, and otherwise
     * String.equals decides.
     */
    public static boolean stringsEqual(String first, String second) {
        if (first != second) {
            if (first == null) {
                return false;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    // Patches the payload length written by beginObjectHeader.
    public static void finishObjectHeader(int i, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        // The placeholder sits 4 bytes before the payload start. For a payload from 108 to 140, it
        // writes 32 at 104 and then moves back to 140 so later writes append.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Reserves an int (temporarily 1), writes the parcelable, then overwrites that int with the
     * payload's byte length and returns to the end, leaving the element length-prefixed.
     */
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, i);
        int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }
}
