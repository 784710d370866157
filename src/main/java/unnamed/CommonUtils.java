package unnamed;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import dagger.internal.DoubleCheck;

import java.util.List;

public abstract class CommonUtils {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static int[] resizeIntArray(int newSize) {
        int[] result = new int[newSize];
        System.arraycopy(EMPTY_INT_ARRAY, 0, result, 0, newSize);
        return result;
    }

    public static boolean isEqualTo(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    public static CreationExtras getDefaultExtras(Fragment fragment, String key) {
        CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.d0(extras, key);
        return extras;
    }

    public static wy2 provideDoubleChecked(AppComponentImpl component, int index) {
        return DoubleCheck.a(new SwitchingProvider(component, index));
    }

    public static FieldDescriptor buildFieldDescriptor(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static String concatWithInts(String prefix, int a, String middle, int b) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).toString();
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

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

    public static void logEnumParam(ScreenCategory category, ParametersBuilder builder, String key, FirebaseAnalytics firebaseAnalytics, String eventName) {
        builder.param(key, category.name());
        firebaseAnalytics.logEvent(eventName, builder.getBundle());
    }

    public static void checkNotCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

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

    public static int decrementChecked(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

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
}
