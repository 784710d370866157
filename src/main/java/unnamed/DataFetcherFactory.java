/*
 * Reports a data class and builds a matching fetcher, chosen by the kind fixed at construction.
 * Kind 1 handles ParcelFileDescriptor, kind 0 builds a fetcher but cannot report its class, and
 * all other kinds handle ByteBuffer.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements DataLoaderFactory {
    public final int kind;

    public DataFetcherFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                // Kind 0 has no data class, so callers that query it must not use this kind.
                throw new UnsupportedOperationException("Not implemented");
            case 1:
                return ParcelFileDescriptor.class;
            default:
                return ByteBuffer.class;
        }
    }

    @Override
    public final DataLoader buildFetcher(final Object o) {
        switch (this.kind) {
            case 0:
                return new com.bumptech.glide.load.data.a(o);
            case 1:
                return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) o);
            default:
                // Any kind other than 0 or 1, for example 2, lands here. The cast throws if o is
                // not a ByteBuffer.
                return new ByteBufferDataLoader((ByteBuffer) o);
        }
    }
}
