/*
 * Static helpers shared by unrelated callers: a main-thread assertion, a lazily created
 * main-looper Handler, null-aware equality, 31-based hash mixing, a Bitmap byte-size lookup and a
 * null-filtering copy of a Set. The Handler is the only value kept between calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;

public abstract class CommonUtils2 {
    public static final char[] hexDigits;
    public static final char[] hexBuffer;
    public volatile static Handler mainHandler;

    public static void assertMainThread() {
        if(Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static boolean bothPositive(final int n, final int n2) {
        // Integer.MIN_VALUE counts as positive here, so (5, Integer.MIN_VALUE) yields true while
        // (5, 0) yields false.
        return (n > 0 || n == Integer.MIN_VALUE) && (n2 > 0 || n2 == Integer.MIN_VALUE);
    }

    public static boolean equalsNullSafe(final Object o, final Object obj) {
        return o == null ? obj == null : o.equals(obj);
    }

    public static int getAllocationSize(final Bitmap obj) {
        if(!obj.isRecycled()) {
            // If getAllocationByteCount throws NullPointerException, the size falls back to height
            // times row bytes; for example, 100 rows of 400 bytes give 40000.
            try {
                return obj.getAllocationByteCount();
            }
            catch(final NullPointerException ex) {
                return obj.getHeight() * obj.getRowBytes();
            }
        }
        throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + obj + "[" + obj.getWidth() + "x" + obj.getHeight() + "] " + obj.getConfig());
    }

    public static Handler getMainHandler() {
        // Double-checked locking: the volatile field plus the second check under the class lock
        // ensure that only one Handler is created when threads race.
        if(mainHandler == null) {
            synchronized(CommonUtils2.class) {
                if(mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static int hashCombine(final int n, final Object o) {
        // A null object contributes 0, so hashCombine(1, null) is 31.
        return n * 31 + ((o == null) ? 0 : o.hashCode());
    }

    public static int hashCombineBoolean(final int n, final boolean b) {
        return n * 31 + (b ? 1 : 0);
    }

    static {
        hexDigits = "0123456789abcdef".toCharArray();
        hexBuffer = new char[64];
    }

    public static ArrayList copyNonNull(final Set set) {
        // The list is sized for the whole set, but null elements are dropped, so it can end up
        // shorter than that capacity.
        final ArrayList list = new ArrayList(set.size());
        for(final Object next : set) {
            if(next != null) {
                list.add(next);
            }
        }
        return list;
    }
}
