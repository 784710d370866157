/*
 * Reports InputStream as its data class through a(). Through b(), it wraps each incoming stream
 * with the stored u02 pool in a new com.bumptech.glide.load.data.a.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamRewinderFactory implements mh0 {
    public final u02 byteArrayPool;

    public InputStreamRewinderFactory(u02 byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final nh0 b(Object data) {
        InputStream stream = (InputStream) data;
        return new com.bumptech.glide.load.data.a(stream, byteArrayPool);
    }

    @Override
    public final Class a() {
        return InputStream.class;
    }
}
