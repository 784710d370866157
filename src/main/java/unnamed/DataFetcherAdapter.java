/*
 * Local data fetcher with two modes chosen by kind: kind 0 reads a File into a ByteBuffer and
 * reports it, any other kind hands back the stored source object as is. Loading finishes within
 * the loadData call; cleanup and cancel do nothing, and the data source is LOCAL.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class DataFetcherAdapter implements Fetcher {
    public final int kind;
    public final Object source;

    public DataFetcherAdapter(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                // The reported class is the runtime class of the source, so in this mode the
                // source must be non-null.
                return this.source.getClass();
        }
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void loadData(Priority2 priority, FetchCallback callback) {
        int i = this.kind;
        Object source = this.source;
        switch (i) {
            case 0:
                try {
                    callback.onDataReady(StreamUtils.toByteBuffer((File) source));
                    return;
                } catch (IOException e) {
                    // An IOException is reported through onLoadFailed instead of propagating to
                    // the caller.
                    Log.isLoggable("ByteBufferFileLoader", 3);
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                callback.onDataReady(source);
                return;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSourceKind getDataSource() {
        return DataSourceKind.LOCAL;
    }
}
