/*
 * Reads unsigned bit fields of 1 to 32 bits from a byte array, most significant bit first. The
 * cursor is a byte index plus a bit offset within that byte, and each readBits call advances it,
 * so consecutive calls read consecutive fields.
 */
package unnamed;

public final class BitReader {
    public final byte[] data;
    public int bytePosition;
    public int bitPosition;

    public BitReader(byte[] data, int bytePosition, int bitPosition) {
        this.data = data;
        this.bytePosition = bytePosition;
        this.bitPosition = bitPosition;
    }

    public BitReader(byte[] data) {
        this.data = data;
    }

    public final int bitsRemaining() {
        // Counts from the cursor to the end; e.g. 2 bytes with bytePosition 0 and bitPosition 3
        // gives 16 - 3 = 13.
        return ((this.data.length - this.bytePosition) * 8) - this.bitPosition;
    }

    public final int readBits(int i) {
        if (i <= 0 || i > 32 || i > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(i));
        }
        int bitPosition = this.bitPosition;
        int result = 0;
        byte[] data = this.data;
        // Finish the partially consumed current byte first
        if (bitPosition > 0) {
            int available = 8 - bitPosition;
            int min = Math.min(i, available);
            int shift = available - min;
            int bytePosition = this.bytePosition;
            // Masks min bits at the cursor and shifts them down; e.g. byte 0xAB at bitPosition 4
            // with i = 8 gives min 4, shift 0 and result 0xB, then the cursor moves to the next
            // byte.
            result = ((((255 >> (8 - min)) << shift) & data[bytePosition]) >> shift);
            i -= min;
            if ((this.bitPosition += min) == 8) {
                this.bitPosition = 0;
                bytePosition++;
                this.bytePosition = bytePosition;
            }
        }
        if (i > 0) {
            while (i >= 8) {
                int bytePosition = this.bytePosition;
                result = (result << 8) | (data[bytePosition] & 255);
                this.bytePosition = bytePosition + 1;
                i -= 8;
            }
            if (i > 0) {
                int shift = 8 - i;
                // Takes the top i bits of the current byte; continuing the example with next byte
                // 0xCD, i is 4, shift is 4, the result becomes 0xBC and bitPosition ends at 4.
                result = (result << i) | ((data[this.bytePosition] & ((255 >> shift) << shift)) >> shift);
                this.bitPosition += i;
            }
        }
        return result;
    }
}
