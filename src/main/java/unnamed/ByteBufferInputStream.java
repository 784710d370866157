/*
 * Adapts a ByteBuffer to the InputStream API. Reads, skips and available() all work on the
 * buffer's own position and remaining count, so reading from the stream advances the buffer that
 * was passed in. mark stores the current position and ignores its readlimit argument, and reset
 * returns to the stored position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    public int markPosition;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        // -1 means that no mark has been set, so reset throws IOException until mark has been
        // called at least once.
        this.markPosition = -1;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int i) {
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking with 0xff maps a signed byte such as -1 to 255, which keeps real data apart from
        // the -1 end-of-stream value.
        return byteBuffer.get() & 0xff;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        int i = this.markPosition;
        if (i != -1) {
            this.buffer.position(i);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    @Override // java.io.InputStream
    public final long skip(long j) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // Clamps the skip to what remains: skipping 10 bytes with 4 remaining moves the position
        // by 4 and returns 4.
        long jMin = Math.min(j, available());
        byteBuffer.position((int) (byteBuffer.position() + jMin));
        return jMin;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most the remaining count: asking for 8 bytes with 3 left copies 3 and returns
        // 3.
        int iMin = Math.min(i2, available());
        byteBuffer.get(bArr, i, iMin);
        return iMin;
    }
}
