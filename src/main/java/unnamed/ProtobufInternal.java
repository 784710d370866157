/*
 * Protobuf support helpers: a static block that sets up charset and empty-array constants, a
 * long-to-int hash, and a merge that builds a new message from a base message and a second message
 * of the same class.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtobufInternal {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        if ((0 - 0 + 0) > Integer.MAX_VALUE) {
            try {
                throw InvalidProtocolBufferException.f();
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static int hashLong(long value) {
        // XORs the high 32 bits onto the low 32 before truncating, as Long.hashCode does; for
        // 0x100000001L the halves are 1 and 1, so the hash is 0.
        return (int) (value ^ value >>> 32);
    }

    /**
     * A builder from the base message's NEW_BUILDER receives the base's fields first and then
     * other's, so other's fields are applied last; builder.b() returns the merged message.
     */
    public static androidx.datastore.preferences.protobuf.d mergeMessages(Object message, Object other) {
        androidx.datastore.preferences.protobuf.d baseMessage = (androidx.datastore.preferences.protobuf.d) (androidx.datastore.preferences.protobuf.a) message;
        kd1 builder = (kd1) baseMessage.d(od1.NEW_BUILDER);
        builder.d();
        kd1.e(builder.b, baseMessage);
        androidx.datastore.preferences.protobuf.a otherMessage = (androidx.datastore.preferences.protobuf.a) other;
        // Checks other against the builder's message class before merging it, and throws when the
        // types differ.
        if (!builder.a.getClass().isInstance(otherMessage)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        androidx.datastore.preferences.protobuf.d current = ((androidx.datastore.preferences.protobuf.d) otherMessage);
        builder.d();
        kd1.e(builder.b, current);
        return builder.b();
    }
}
