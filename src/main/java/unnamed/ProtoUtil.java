/*
 * Shared protobuf helpers: a UTF-8 charset, a reusable empty byte array, and a fold of a 64-bit
 * value into a 32-bit hash.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
    public static final Charset UTF8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        // These charsets are required on every Java platform, so forName does not throw here; only
        // the UTF-8 result is kept.
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        // Limit check on the empty buffer; a failure surfaces as IllegalArgumentException
        int limit = 0 - 0 + 0;
        try {
            if (limit < 0) {
                throw InvalidProtocolBufferException.f();
            }
            if (limit > Integer.MAX_VALUE) {
                throw InvalidProtocolBufferException.g();
            }
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int hashLong(long j) {
        // XORs the high and low 32 bits, as Long.hashCode does: 0x100000002 gives 1 ^ 2 = 3.
        return (int) (j ^ (j >>> 32));
    }
}
