/*
 * Implements many unrelated interfaces behind one kind code and an untyped delegate. Each method
 * casts delegate to the type it needs, so a method works only on an instance built with a matching
 * delegate and otherwise fails with ClassCastException or NullPointerException. Roles include
 * protobuf field writing into a q70 stream, UPC-A barcode encoding, window-inset handling, Tink
 * keyset building, JSON encoding, Reed-Solomon error correction, camera decode messaging and
 * Firebase registrar discovery. Only size and onApplyWindowInsets branch on kind. The keyset
 * methods are synchronized on this instance, so keyset edits and id generation do not interleave
 * across threads.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.zxing.client.android.R$id;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypedDelegate implements BarcodeWriter, InsetsListener, PaddingApplier, ValueSink, ObjectSink, DataEncoder, RegistrarSource {
    /**
     * Tag chosen by the constructor; size() and onApplyWindowInsets branch on it, while the other
     * methods assume the right delegate is present.
     */
    public int kind;
    /**
     * Object that every method casts and works on; some constructors, such as the
     * SwipeDismissBehavior one, leave it null.
     */
    public Object delegate;

    public TypedDelegate(int size) {
        // Kind 26 wraps a SizedCache, which size() reaches through its default LruCache branch.
        this.kind = 26;
        this.delegate = new SizedCache(size);
    }

    public TypedDelegate(int kind, int size) {
        this.kind = kind;
        // Only kinds 13, 22, 23 and 27 get a delegate here; for any other kind it stays null.
        if (kind == 13) {
            delegate = new HashMap();
        } else if (kind == 22) {
            delegate = new UpcEanWriter(0);
        } else if (kind == 23) {
            this.delegate = DefaultsHolder.e;
        } else if (kind == 27) {
            delegate = new JSONObject();
        }
    }

    public TypedDelegate(String jsonString) throws JSONException {
        kind = 27;
        // Throws JSONException when jsonString is not a valid JSON object.
        delegate = new JSONObject(jsonString);
    }

    /**
     * 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP, which selects getLargeMemoryClass. The product
     * is a long, so it cannot overflow before dividing; for example, a memory class of 256 gives
     * 256 * 1048576 / 7 = 38347922 bytes.
     */
    public TypedDelegate(Context context) {
        // cache size: a seventh of the (large-heap aware) memory class, in bytes
        this((int) ((((context.getApplicationInfo().flags & 0x100000) != 0 ? 1 : 0) != 0
                ? ((ActivityManager) context.getSystemService("activity")).getLargeMemoryClass()
                : ((ActivityManager) context.getSystemService("activity")).getMemoryClass()) * 1048576L / 7L));
        StringBuilder sharedBuilder = StringBuilderHolder.shared;
    }

    public TypedDelegate(q70 out) {
        this.kind = 14;

        Charset charset = ProtoUtil.UTF8;
        if (out != null) {
            this.delegate = out;
            // The back-link lets nested messages written through out.n come back to this writer's
            // write methods, which writeGroup and writeMessage rely on.
            out.n = this;
        } else {
            throw new NullPointerException("output");
        }
    }

    public TypedDelegate(Class clss) {
        // Kind 17 stores the class that discoverRegistrars looks up as a service component.
        this(clss, 17);
    }

    public TypedDelegate(Object object, int i) {
        this.kind = i;
        this.delegate = object;
    }

    public TypedDelegate(MaterialButtonToggleGroup group) {
        this(group, 2);
    }

    public TypedDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 9;
        swipeDismissBehavior.getClass();
        // Both constants already lie in [0, 1], so the clamps leave 0.1 and 0.6 unchanged;
        // delegate stays null for kind 9.
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.e = 0;
    }

    public static TypedDelegate fromBytes(byte[] bytes, DurationFormatter secretKeyAccess) {
        // A null access object is refused before any bytes are read; the result is kind 16, whose
        // size() is the byte length.
        if (secretKeyAccess == null) {
            throw new NullPointerException("SecretKeyAccess required");
        } else {
            return new TypedDelegate(BytesCodec.a(bytes), 16);
        }
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((q70) this.delegate).K0(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((q70) this.delegate).M0(fieldNumber, value);
    }

    public final void writeSInt32(int fieldNumber, int value) {
        q70 out = (q70) this.delegate;
        out.Q0(fieldNumber, 0);
        // ZigZag encoding maps small negatives to small unsigned values: -1 becomes (-2) ^ (-1) =
        // 1, 1 becomes 2 ^ 0 = 2, and -2 becomes (-4) ^ (-1) = 3.
        out.R0(value << 1 ^ value >> 31);
    }

    /**
     * Same ZigZag mapping on 64 bits, with the sign taken from value >> 63.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        ((q70) this.delegate).S0(fieldNumber, value << 1 ^ value >> 63);
    }

    public final void writeBytes(int fieldNumber, nr byteString) {
        q70 out = (q70) this.delegate;
        out.Q0(fieldNumber, 2);
        out.J0(byteString);
    }

    /**
     * writeInt32, writeUInt32 and writeEnum issue the same calls, so the three produce identical
     * output for the same value.
     */
    public final void writeInt32(int fieldNumber, int value) {
        q70 out = (q70) this.delegate;
        out.Q0(fieldNumber, 0);
        out.O0(value);
    }

    /**
     * writeInt64 and writeUInt64 pass the value through unchanged, unlike writeSInt64.
     */
    public final void writeInt64(int fieldNumber, long value) {
        ((q70) this.delegate).S0(fieldNumber, value);
    }

    @Override
    public final bo encode(String contents, al format, int width, int height) {
        // Only UPC-A is accepted, and it is written as EAN-13 with a leading zero; for example,
        // "123456789012" becomes "0123456789012" and goes to the UpcEanWriter from the kind 22
        // constructor.
        if (format != al.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        } else {
            return ((UpcEanWriter) this.delegate).a("0".concat(String.valueOf(contents)), al.EAN_13, width, height);
        }
    }

    @Override
    public final ur4 applyPadding(View view, ur4 insets, PaddingHolder padding) {
        // Values are added to padding rather than assigned, so each call stacks the insets on what
        // padding already holds before all four are applied to the view.
        padding.d += insets.b();
        WeakHashMap viewTags = ViewCompatTags.a;
        // In right-to-left layout the side insets swap, so padding.a takes systemWindowInsetRight
        // and padding.c takes systemWindowInsetLeft.
        boolean isRtl = ViewLayoutCompat.d(view) == 1;
        int systemWindowInsetLeft = insets.c();
        int systemWindowInsetRight = insets.d();
        padding.a += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        padding.c += isRtl ? systemWindowInsetLeft : systemWindowInsetRight;
        ViewLayoutCompat.k(view, padding.a, padding.b, padding.c, padding.d);
        return insets;
    }

    /**
     * Builds a key from the template, with a fresh id unique in the keyset, and appends it to the
     * keyset in the builder held by delegate.
     */
    public final synchronized void addKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        KeyProto key = createKeyFrom(keyTemplate);
        com.google.crypto.tink.shaded.protobuf.d builder = (KeysetBuilderProto) delegate;
        builder.f();
        KeysetProto.B((KeysetProto) builder.b, key);
    }

    public final synchronized KeyProto createKey(KeyDataProto keyData, kk2 outputPrefixType) throws GeneralSecurityException {
        int keyId = generateKeyId();
        // UNKNOWN_PREFIX is refused; any other prefix type is copied into the new key along with
        // the key data and generated id.
        if (outputPrefixType == kk2.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        com.google.crypto.tink.shaded.protobuf.d keyBuilder = KeyProto.J();
        keyBuilder.f();
        KeyProto.A((KeyProto) keyBuilder.b, keyData);
        keyBuilder.f();
        KeyProto.D((KeyProto) keyBuilder.b, keyId);
        keyBuilder.f();
        KeyProto.C((KeyProto) keyBuilder.b);
        keyBuilder.f();
        KeyProto.B((KeyProto) keyBuilder.b, outputPrefixType);
        return (KeyProto) keyBuilder.b();
    }

    @Override
    public final void encode(Object obj, Writer writer) throws IOException {
        // Each call builds a new JsonValueWriter from the builder's encoders and null-handling
        // setting, so no writer state carries over between calls.
        JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, ((JsonDataEncoderBuilder) this.delegate).objectEncoders, ((JsonDataEncoderBuilder) this.delegate).valueEncoders, ((JsonDataEncoderBuilder) this.delegate).fallbackEncoder, ((JsonDataEncoderBuilder) this.delegate).ignoreNullValues);
        jsonValueWriter.b(obj, false);
        jsonValueWriter.c();
        jsonValueWriter.c.flush();
    }

    /**
     * Corrects received in place using ecBytes check symbols over the ReedSolomonField in
     * delegate. It returns with nothing changed when every evaluation is zero, and throws
     * ReedSolomonException when the errors cannot be located.
     */
    public final void decode(int[] received, int ecBytes) throws ReedSolomonException {
        int[] coefficients = received;
        ReedSolomonField field = (ReedSolomonField) this.delegate;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        int index = 0;
        // drop leading zero coefficients
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
            // All zeros collapse to the single coefficient {0}; otherwise the leading zeros are
            // cut, so {0, 0, 4, 7} becomes {4, 7}. Corrections later index received, not this
            // copy.
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int trimmedLength = length - firstNonZero;
                coefficients = new int[trimmedLength];
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
            }
        }
        int[] syndromeCoefficients = new int[ecBytes];
        boolean noError = true;
        for (int i = 0; i < ecBytes; i++) {
            ReedSolomonField currentField = (ReedSolomonField) this.delegate;
            // The evaluation point for check i comes from currentField.a at offset currentField.g
            // + i.
            int point = currentField.a[currentField.g + i];
            int evaluation;
            // Point 0 yields the last coefficient, and point 1 yields the XOR of all coefficients,
            // so {3, 0, 5} gives 3 ^ 0 ^ 5 = 6. Any other point goes through a Horner-style loop
            // that combines with field.c and XORs in each next coefficient.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1 - 0];
            } else if (point == 1) {
                evaluation = 0;
                for (int j = 0; j < coefficients.length; j++) {
                    int coefficient = coefficients[j];
                    ReedSolomonField sharedField = ReedSolomonField.h;
                    evaluation ^= coefficient;
                }
            } else {
                evaluation = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    evaluation = field.c(point, evaluation) ^ coefficients[j];
                }
            }
            // Results are stored in reverse order, with the first point's value in the last slot.
            syndromeCoefficients[ecBytes - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        qd1 divisor = new qd1((ReedSolomonField) this.delegate, syndromeCoefficients);
        qd1 dividend = ((ReedSolomonField) this.delegate).a(ecBytes, 1);
        // The dividend must have at least the divisor's degree, so the two are swapped when it
        // does not.
        if (dividend.b.length - 1 < divisor.b.length - 1) {
            qd1 swap = dividend;
            dividend = divisor;
            divisor = swap;
        }
        ReedSolomonField startField = (ReedSolomonField) this.delegate;
        qd1 tPrevious = startField.c;
        qd1 tCurrent = startField.d;
        // divide repeatedly until the remainder's degree drops below half the check count
        while (divisor.b.length - 1 >= ecBytes / 2) {
            // A zero remainder before the degree bound is reached stops the division with an
            // error; with ecBytes 10, for example, the loop runs while the remainder degree is 5
            // or more.
            if (divisor.d()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            qd1 quotient = ((ReedSolomonField) this.delegate).c;
            int[] divisorCoefficients = divisor.b;
            int leadingTerm = divisor.c(divisorCoefficients.length - 1);
            int leadingTermInverse = ((ReedSolomonField) this.delegate).b(leadingTerm);
            int[] dividendCoefficients;
            while (true) {
                dividendCoefficients = dividend.b;
                // Inner long division subtracts scaled shifts of the divisor until the dividend's
                // degree is below the divisor's or the dividend becomes zero, collecting the
                // quotient terms.
                if (dividendCoefficients.length - 1 < divisorCoefficients.length - 1 || dividend.d()) {
                    break;
                }
                int degreeDiff = dividendCoefficients.length - 1 - (divisorCoefficients.length - 1);
                int scale = ((ReedSolomonField) this.delegate).c(dividend.c(dividendCoefficients.length - 1), leadingTermInverse);
                quotient = quotient.a(((ReedSolomonField) this.delegate).a(degreeDiff, scale));
                dividend = dividend.a(divisor.g(degreeDiff, scale));
            }
            // tNext is combined from the quotient and the previous two t values; the pair then
            // shifts along with the remainders for the next round.
            qd1 tNext = quotient.f(tCurrent).a(tPrevious);
            // If the leftover degree did not fall below the divisor's, the outer loop could not
            // progress, so this is reported as a failure.
            if (dividendCoefficients.length - 1 >= divisorCoefficients.length - 1) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            qd1 remainder = dividend;
            dividend = divisor;
            divisor = remainder;
            tPrevious = tCurrent;
            tCurrent = tNext;
        }
        int sigmaTildeAtZero = tCurrent.c(0);
        // A zero constant term leaves nothing to normalize by, so decoding fails; otherwise sigma
        // and the remainder are both scaled with inverse.
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = ((ReedSolomonField) this.delegate).b(sigmaTildeAtZero);
        qd1 sigma = tCurrent.e(inverse);
        qd1 scaledRemainder = divisor.e(inverse);
        int locatorDegree = sigma.b.length - 1;
        int[] errorLocations;
        // A degree-1 locator gives its single location straight from coefficient 1. Higher degrees
        // search each i from 1 below field.e, keeping field.b(i) for every i where sigma.b(i) is
        // zero, until locatorDegree roots are found.
        if (locatorDegree == 1) {
            errorLocations = new int[]{sigma.c(1)};
        } else {
            errorLocations = new int[locatorDegree];
            int found = 0;
            for (int i = 1; i < ((ReedSolomonField) this.delegate).e && found < locatorDegree; i++) {
                if (sigma.b(i) == 0) {
                    errorLocations[found] = ((ReedSolomonField) this.delegate).b(i);
                    found++;
                }
            }
            // Finding fewer roots than the locator degree stops decoding with an exception.
            if (found != locatorDegree) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int count = errorLocations.length;
        int[] errorMagnitudes = new int[count];
        for (int i = 0; i < count; i++) {
            int locationInverse = ((ReedSolomonField) this.delegate).b(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = ((ReedSolomonField) this.delegate).c(errorLocations[j], locationInverse);
                    // Equals term ^ 1, which flips bit 0: 6 becomes 7 and 7 becomes 6.
                    int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
                    denominator = ((ReedSolomonField) this.delegate).c(denominator, termPlusOne);
                }
            }
            int magnitude = errorMagnitudes[i] = ((ReedSolomonField) this.delegate).c(scaledRemainder.b(locationInverse), ((ReedSolomonField) this.delegate).b(denominator));
            ReedSolomonField currentField = (ReedSolomonField) this.delegate;
            // When currentField.g is non-zero, the magnitude is combined once more with
            // locationInverse.
            if (currentField.g != 0) {
                errorMagnitudes[i] = currentField.c(magnitude, locationInverse);
            }
        }
        while (index < errorLocations.length) {
            // Positions count back from the end of received, so the earlier trimming of leading
            // zeros does not shift them; a location of 0 or a position below 0 is rejected.
            int lastIndex = received.length - 1;
            ReedSolomonField currentField = (ReedSolomonField) this.delegate;
            int location = errorLocations[index];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            int position = lastIndex - currentField.b[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // The correction XORs the magnitude into received, so the caller's array is changed in
            // place.
            received[position] ^= errorMagnitudes[index];
            index++;
        }
    }

    public final synchronized ks1 toKeysetHandle() throws GeneralSecurityException {
        return ks1.a((KeysetProto) ((KeysetBuilderProto) this.delegate).b());
    }

    /**
     * Linear scan of the keyset's key list that returns true on the first key whose id matches.
     */
    public final synchronized boolean hasKeyId(int keyId) {
        for (Iterator iterator = Collections.unmodifiableList(((KeysetProto) ((KeysetBuilderProto) this.delegate).b).E()).iterator(); iterator.hasNext();) {
            KeyProto keyProto = (KeyProto) iterator.next();
            if (keyProto.F() == keyId) {
                return true;
            }
        }
        return false;
    }

    public final synchronized KeyProto createKeyFrom(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        return createKey(KeyTemplateUtil.d(keyTemplate), keyTemplate.E());
    }

    /**
     * Draws ids until one is not already used in the keyset; the loop ends only when a free id is
     * drawn.
     */
    public final synchronized int generateKeyId() {
        int keyId;
        keyId = AndroidConstants.a();
        while (hasKeyId(keyId)) {
            keyId = AndroidConstants.a();
        }
        return keyId;
    }

    public final void sendDecodeResult(DecodeResult3 result) {
        // Messages are posted under decoder.lock and only while decoder.ready is true; otherwise
        // the result is dropped.
        synchronized (((CameraDecoder) this.delegate).lock) {
            CameraDecoder decoder = (CameraDecoder) this.delegate;
            if (decoder.ready) {
                decoder.handler.obtainMessage(R$id.zxing_decode, result).sendToTarget();
            }
        }
    }

    /**
     * Uses the same locking and ready check as sendDecodeResult, with no payload.
     */
    public final void sendPreviewFailed() {
        synchronized (((CameraDecoder) this.delegate).lock) {
            CameraDecoder decoder = (CameraDecoder) this.delegate;
            if (decoder.ready) {
                decoder.handler.obtainMessage(R$id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    /**
     * delegate must be the Class set by the kind 17 constructor. A missing PackageManager, service
     * info or package entry is logged and gives an empty list.
     */
    public final List discoverRegistrars(Object obj) {
        Context context = (Context) obj;
        BaseBundle bundle;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
                bundle = null;
            } else {
                // 128 is PackageManager.GET_META_DATA, which is needed for serviceInfo.metaData to
                // be filled.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class) this.delegate), 128);
                if (serviceInfo != null) {
                    bundle = serviceInfo.metaData;
                } else {
                    Log.w("ComponentDiscovery", (Class) this.delegate + " has no service info.");
                    bundle = null;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
            bundle = null;
        }
        List list;
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            // Collections.emptyList() is immutable, so callers cannot add to this result.
            list = Collections.emptyList();
        } else {
            ArrayList registrarNames = new ArrayList<>();
            for (String key : bundle.keySet()) {
                // Keeps keys whose value is the registrar marker and that start with the
                // 31-character prefix. substring(31) strips that prefix, so
                // "com.google.firebase.components:a.b.C" yields "a.b.C".
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    registrarNames.add(key.substring(31));
                }
            }
            list = registrarNames;
        }
        return list;
    }

    /**
     * Finds the first key with keyId, which must be ENABLED to become primary; an id with no key
     * throws "key not found".
     */
    public final synchronized void setPrimaryKeyId(int keyId) throws GeneralSecurityException {
        for (int i = 0; i < ((KeysetProto) ((KeysetBuilderProto) this.delegate).b).D(); i++) {
            KeyProto key = ((KeysetProto) ((KeysetBuilderProto) this.delegate).b).C(i);
            if (key.F() == keyId) {
                if (!key.H().equals(yr1.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                com.google.crypto.tink.shaded.protobuf.d builder = (KeysetBuilderProto) this.delegate;
                builder.f();
                KeysetProto.A((KeysetProto) builder.b, keyId);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    public final int size() {
        // Kind 15 reads nr.size() and kind 16 the BytesCodec byte length; every other kind assumes
        // an LruCache, such as the kind 26 cache.
        switch (this.kind) {
            case 15:
                return ((nr) this.delegate).size();
            case 16:
                return ((BytesCodec) this.delegate).a.length;
            default:
                return ((LruCache) this.delegate).size();
        }
    }

    @Override
    public final ur4 onApplyWindowInsets(View view, ur4 insets) {
        WindowInsetsImpl windowInsets;
        switch (this.kind) {
            // Kind 1 removes any earlier listener from edgeActivity.a.c0 before a new one is built
            // from these insets and passed to edgeActivity.a.w; the insets are returned unchanged.
            case 1:
                EdgeActivity edgeActivity = (EdgeActivity) this.delegate;
                EdgeInsetsListener edgeInsetsListener = edgeActivity.h;
                if (edgeInsetsListener != null) {
                    edgeActivity.a.c0.remove(edgeInsetsListener);
                }
                edgeActivity = (EdgeActivity) this.delegate;
                edgeActivity.h = new EdgeInsetsListener(edgeActivity.d, insets);
                edgeActivity = (EdgeActivity) this.delegate;
                edgeActivity.h.e(edgeActivity.getWindow());
                edgeActivity = (EdgeActivity) this.delegate;
                edgeActivity.a.w(edgeActivity.h);
                return insets;
            default:
                NavigationHolder navigationHolder = (NavigationHolder) this.delegate;
                // The Rect is created on first use and reused afterwards.
                if (navigationHolder.b == null) {
                    navigationHolder.b = new Rect();
                }
                navigationHolder = (NavigationHolder) this.delegate;
                navigationHolder.b.set(insets.c(), insets.e(), insets.d(), insets.b());
                AdapterState adapterState = ((NavigationView) (NavigationHolder) this.delegate).i;
                adapterState.getClass();
                int top = insets.e();
                // adapterState.a() runs only when the top inset value changed, which skips work on
                // repeated identical insets.
                if (adapterState.G != top) {
                    adapterState.G = top;
                    adapterState.a();
                }
                View paddedView = adapterState.a;
                paddedView.setPadding(0, paddedView.getPaddingTop(), 0, insets.b());
                ViewCompatTags.b(adapterState.b, insets);
                navigationHolder = (NavigationHolder) this.delegate;
                windowInsets = insets.a;
                // Drawing is skipped when InsetsSide.e matches the inset value or
                // navigationHolder.a is null.
                boolean willNotDraw = windowInsets.j().equals(InsetsSide.e) || ((NavigationHolder) this.delegate).a == null;
                navigationHolder.setWillNotDraw(willNotDraw);
                dh4.k((NavigationHolder) this.delegate);
                return windowInsets.c();
        }
    }

    public final void writeBool(int fieldNumber, boolean value) {
        q70 out = (q70) this.delegate;
        out.Q0(fieldNumber, 0);
        // true is written as byte 1 and false as byte 0.
        out.H0((byte) (value ? 1 : 0));
    }

    public final void writeDouble(int fieldNumber, double value) {
        q70 out = (q70) this.delegate;
        out.getClass();
        // Raw bits keep NaN payloads as they are instead of collapsing them to one NaN.
        out.M0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeUInt32(int fieldNumber, int value) {
        q70 out = (q70) this.delegate;
        out.Q0(fieldNumber, 0);
        out.O0(value);
    }

    /**
     * writeFixed32 and writeSFixed32 make the same call, as do writeFixed64 and writeSFixed64.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        ((q70) this.delegate).K0(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((q70) this.delegate).M0(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) {
        q70 out = (q70) this.delegate;
        out.getClass();
        // Same as writeDouble, but on the 32-bit float bits.
        out.K0(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, FieldSchema fieldSchema, Object value) {
        q70 out = (q70) this.delegate;
        u message = (u) value;
        out.Q0(fieldNumber, 3);
        // The message body is written through out.n, the back-link set by the q70 constructor,
        // between two calls carrying the same field number.
        fieldSchema.i(message, out.n);
        out.Q0(fieldNumber, 4);
    }

    public final void writeEnum(int fieldNumber, int value) {
        q70 out = (q70) this.delegate;
        out.Q0(fieldNumber, 0);
        out.O0(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((q70) this.delegate).S0(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, FieldSchema fieldSchema, Object value) {
        q70 out = (q70) this.delegate;
        u message = (u) value;
        out.Q0(fieldNumber, 2);
        // Unlike writeGroup, the value from message.b(fieldSchema) is sent before the body, which
        // again goes out through out.n.
        out.R0(message.b(fieldSchema));
        fieldSchema.i(message, out.n);
    }

    @Override
    public final String encode(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            // If encoding throws IOException, whatever text was written before the failure is
            // returned.
            encode(obj, stringWriter);
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }
}
