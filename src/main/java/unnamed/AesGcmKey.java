/*
 * Wraps raw AES key bytes in a SecretKeySpec after a compatibility check and a key-size check, and
 * builds the cipher parameter spec for a given nonce. The constructor and createParameterSpec do
 * not depend on each other. The spec type returned depends on whether the runtime is Android and,
 * if so, on its API level.
 */
package unnamed;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmKey {

    public static final LazyValue lazyCache = new LazyValue(2);

    public final SecretKeySpec keySpec;
    public final boolean enabled;

    public AesGcmKey(byte[] bArr) throws GeneralSecurityException {
        // When the compatibility check fails, no field is assigned and the constructor throws
        // instead, so no instance exists without a key spec.
        if (CryptoFlags.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            GcmUtils.validateKeySize(bArr.length);
            this.keySpec = new SecretKeySpec(bArr, "AES");
            this.enabled = true;
            return;
        }
        throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
    }

    public static AlgorithmParameterSpec createParameterSpec(byte[] bArr) {
        int length = bArr.length;
        if (ViewBindings.isAndroid()) {
            // Reads the static field so its class is initialized
            int cachedLevel = PlatformInfo.cachedLevel;
            Integer num;
            if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                num = null;
            } else {
                num = Build.VERSION.SDK_INT;
            }
            // A vendor other than the Android string gives null, which becomes -1 and also takes
            // the IvParameterSpec path. For example, API 19 yields an IvParameterSpec, while API
            // 21 yields a GCMParameterSpec with a 128-bit tag over the whole array.
            if ((num != null ? num.intValue() : -1) <= 19) {
                return new IvParameterSpec(bArr, 0, length);
            }
        }
        return new GCMParameterSpec(128, bArr, 0, length);
    }
}
