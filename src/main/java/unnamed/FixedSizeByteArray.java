/*
 * Hands the base class a copy of the first 25 bytes, zero-padded if shorter, while getBytes
 * returns the whole array.
 */
package unnamed;

import java.util.Arrays;

public final class FixedSizeByteArray extends BytesHolder {
    public final byte[] bytes;

    public FixedSizeByteArray(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override // unnamed.BytesHolder
    public final byte[] getBytes() {
        return this.bytes;
    }
}
