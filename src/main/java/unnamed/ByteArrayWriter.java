/*
 * Appends tag-length-value records to a fixed 5120-byte buffer and advances one shared write
 * position. writeString decodes a hex string, then copies the holder's tag bytes, the length bytes
 * produced by writeLength, and the data. sizeOfLength must agree with writeLength so that the
 * position moves past exactly the bytes written.
 */
package unnamed;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ByteArrayWriter {
    /**
     * The size is fixed, so a record that runs past 5120 bytes makes the copy or the direct write
     * throw an index exception.
     */
    public final byte[] buffer = new byte[5120];
    public int position = 0;

    static {
        Charset charset = StandardCharsets.US_ASCII;
        new BigDecimal(100);
    }

    public final void writeString(ByteArrayHolder byteArrayHolder, String str) {
        byte[] data = HexUtils.decode(str);
        int length = data.length;
        byte[] bArr = byteArrayHolder.tag;
        int length2 = bArr.length;
        // The size of the length field is computed before any copy, so a length of 0x1000000 or
        // more throws before the buffer or position changes.
        int lengthSize = sizeOfLength(length);
        System.arraycopy(bArr, 0, this.buffer, this.position, length2);
        this.position += length2;
        writeLength(this.buffer, this.position, length);
        this.position += lengthSize;
        System.arraycopy(data, 0, this.buffer, this.position, length);
        this.position += length;
    }

    // Short form below 128, otherwise 0x81..0x83 followed by one to three length bytes
    public static void writeLength(byte[] bArr, int i, int i2) {
        if (i2 < 128) {
            bArr[i] = (byte) i2;
        } else if (i2 < 256) {
            bArr[i] = -127;
            bArr[i + 1] = (byte) i2;
        } else if (i2 < 65536) {
            bArr[i] = -126;
            bArr[i + 1] = (byte) (i2 / 256);
            bArr[i + 2] = (byte) (i2 % 256);
        } else if (i2 < 0x1000000) {
            bArr[i] = -125;
            bArr[i + 1] = (byte) (i2 / 65536);
            bArr[i + 2] = (byte) (i2 / 256);
            bArr[i + 3] = (byte) (i2 % 256);
        } else {
            throw new IllegalStateException(HashCombiner.concat("length [", i2, "] out of range (0x1000000)"));
        }
    }

    /**
     * Returns the byte count that writeLength uses for the same value. For example, 127 needs 1
     * byte, 200 needs 2 (0x81, 0xC8) and 300 needs 3.
     */
    public static int sizeOfLength(int i) {
        if (i < 128) {
            return 1;
        }
        if (i < 256) {
            return 2;
        }
        if (i < 65536) {
            return 3;
        }
        if (i < 0x1000000) {
            return 4;
        }
        throw new IllegalStateException(HashCombiner.concat("length [", i, "] out of range (0x1000000)"));
    }
}
