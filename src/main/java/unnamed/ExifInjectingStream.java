/*
 * Wraps a stream and splices in a fixed 29-byte header plus one orientation byte after the first
 * two source bytes, then passes the rest of the source through. bytesRead counts every byte handed
 * out, injected ones included, and decides which region a read serves. Injected bytes consume
 * nothing from the source. Positions 2 to 30 come from EXIF_HEADER and position 31 from
 * orientation. mark and reset are refused because the counter can only move forward.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifInjectingStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    public static final int ORIENTATION_INDEX = (EXIF_HEADER.length + 2);
    public int bytesRead;
    public final byte orientation;

    public ExifInjectingStream(InputStream inputStream, int i) {
        super(inputStream);
        // The orientation must be from -1 to 8; a value outside that range throws before any byte
        // is read.
        if (i < -1 || i > 8) {
            throw new IllegalArgumentException(HashUtils.concat("Cannot add invalid orientation: ", i));
        }
        this.orientation = (byte) i;
    }

    @Override
    public final void mark(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        int i;
        if (this.bytesRead < 2 || this.bytesRead > ORIENTATION_INDEX) {
            i = super.read();
        } else if (this.bytesRead == ORIENTATION_INDEX) {
            i = this.orientation;
        } else {
            i = EXIF_HEADER[this.bytesRead - 2] & 255;
        }
        if (i != -1) {
            this.bytesRead++;
        }
        return i;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        if (this.bytesRead > ORIENTATION_INDEX) {
            read = super.read(bArr, i, i2);
        } else if (this.bytesRead == ORIENTATION_INDEX) {
            bArr[i] = this.orientation;
            read = 1;
        } else if (this.bytesRead < 2) {
            // Only the remaining pass-through bytes are requested, so one call never mixes source
            // bytes with header bytes.
            read = super.read(bArr, i, 2 - this.bytesRead);
        } else {
            // Example: at bytesRead 2 with room for 100 bytes, all 29 header bytes are copied and
            // bytesRead reaches 31. The next call returns the orientation byte alone.
            read = Math.min(ORIENTATION_INDEX - this.bytesRead, i2);
            System.arraycopy(EXIF_HEADER, this.bytesRead - 2, bArr, i, read);
        }
        if (read > 0) {
            this.bytesRead += read;
        }
        return read;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long j) throws IOException {
        long skip = super.skip(j);
        if (skip > 0) {
            this.bytesRead = (int) (((long) this.bytesRead) + skip);
        }
        return skip;
    }
}
