/*
 * Method a encrypts with the r7 cipher and adds a MAC tag computed by the e12. Method b treats the
 * last c bytes as the tag and checks it over the same MAC input; only then does it decrypt, using
 * the leading IV-length bytes of the rest as the IV.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Encrypts with the wrapped cipher, then authenticates the associated data, the ciphertext
 * and the associated data's bit length with a MAC tag of {@code c} bytes.
 */
public final class jw0 implements t6 {

    public final bn1 a;

    public final e12 b;

    /**
     * Tag length in bytes, split off the end of the input by b.
     */
    public final int c;

    public jw0(bn1 a, e12 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        r7 cipher = (r7) this.a;
        int length = plaintext.length;
        int ivSize = cipher.b;
        // Caps the plaintext so that its length plus the IV length cannot overflow int; with a
        // 16-byte IV, the limit is 2147483631.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (length > maxLength) {
            throw new GeneralSecurityException(Messages.concat("plaintext length can not exceed ", maxLength));
        }
        byte[] ciphertext = new byte[plaintext.length + ivSize];
        byte[] iv = z23.a(ivSize);
        // The IV from z23.a fills the first ivSize bytes, and the cipher writes its output after
        // it, at offset cipher.b.
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        cipher.a(plaintext, 0, plaintext.length, ciphertext, cipher.b, iv, true);
        // Null associated data is treated as empty in both directions, so the MAC inputs of a and
        // b match.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // The length is in bits, as an 8-byte big-endian long, so 5 bytes of associated data give
        // 40.
        byte[] mdata = l05.e(associatedData, ciphertext, Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8));
        return l05.e(ciphertext, this.b.b(mdata));
    }

    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        int tagSize = this.c;
        if (length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        // Example with a 16-byte IV and a 32-byte tag: an 80-byte input splits into a 48-byte
        // payload and the tag, leaving 32 bytes of plaintext.
        byte[] payload = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] mdata = l05.e(associatedData, payload, Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8));
        // The tag is checked over the recomputed MAC input before any decryption starts.
        this.b.a(tag, mdata);
        r7 cipher = (r7) this.a;
        int payloadLength = payload.length;
        int ivSize = cipher.b;
        // A payload shorter than the IV is rejected after the tag check.
        if (payloadLength < ivSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = new byte[ivSize];
        System.arraycopy(payload, 0, iv, 0, ivSize);
        int totalLength = payload.length;
        int offset = cipher.b;
        byte[] plaintext = new byte[totalLength - offset];
        // Decrypts the bytes after the IV, using the IV taken from the start of the payload.
        cipher.a(payload, offset, payload.length - offset, plaintext, 0, iv, false);
        return plaintext;
    }
}
