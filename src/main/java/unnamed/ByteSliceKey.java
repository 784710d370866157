/*
 * Wraps a copied range of a byte array as a value key: equality and hash come from the array
 * contents, so keys built from equal bytes match in hash-based collections. toString shows a sign
 * marker picked by one bit of the first byte, followed by the hex of every byte.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSliceKey {
    public final byte[] bytes;

    /**
     * The copy keeps later writes to source from changing the key; a start or count outside source
     * makes System.arraycopy throw.
     */
    public ByteSliceKey(byte[] source, int start, int count) {
        byte[] copy = new byte[count];
        System.arraycopy(source, start, copy, 0, count);
        this.bytes = copy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ByteSliceKey.class == other.getClass()) {
            ByteSliceKey obj = (ByteSliceKey) other;
            return Arrays.equals(this.bytes, obj.bytes);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        byte[] bytes = this.bytes;
        // Bit 0x20 of the first byte picks the prefix: set gives "+ ", clear gives "- ".
        boolean negative = (bytes[0] & 32) != 0;
        String sign = negative ? "+ " : "- ";
        return sign.concat(HexUtils.toHex(bytes, bytes.length));
    }
}
