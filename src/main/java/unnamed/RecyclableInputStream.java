/*
 * Forwards every InputStream call to the stream field, which must be set before use since each
 * method dereferences it. Reads and skips store a thrown IOException in pendingException before
 * rethrowing it; available, mark, reset and close pass failures through unrecorded. recycle clears
 * both fields before pooling, so a pooled object holds no stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Delegating stream that remembers the last read failure and returns itself to a shared pool
 * when recycled.
 */
public final class RecyclableInputStream extends InputStream {

    public InputStream stream;
    /**
     * Keeps the latest failure from a read or skip; a later successful read does not clear it,
     * only recycle does.
     */
    public IOException pendingException;
    public static final ArrayDeque<RecyclableInputStream>
            POOL;

    static {
        char[] chars = CharTable.CHARS;
        // Starts with no preallocated capacity; the deque grows as recycled objects are offered.
        POOL = new ArrayDeque<>(0);
    }

    public final void recycle() {
        pendingException = null;
        stream = null;

        // POOL is static and shared by every instance, so offers are synchronized on it.
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public final int available() throws IOException {
        return stream.available();
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            return stream.read();
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public final long skip(long toSkip) throws IOException {
        try {
            return stream.skip(toSkip);
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return stream.read(buffer);
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int len) throws IOException {
        try {
            return stream.read(buffer, offset, len);
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }
    }
}
