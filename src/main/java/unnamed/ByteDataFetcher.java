/*
 * Serves an in-memory byte array as a load result without any I/O. The converter's kind picks the
 * delivered type: a ByteBuffer for kind 0 and an InputStream for any other kind. getDataClass
 * reports the same choice that loadData makes, and the data reaches the callback synchronously.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteDataFetcher implements ResourceFetcher {
        public final byte[] data;
        public final BytesConverter source;

        public ByteDataFetcher(byte[] data, BytesConverter source) {
            this.data = data;
            this.source = source;
        }

        @Override
        public final Class getDataClass() {
            // The source must be a DefaultBytesConverter, or this cast throws ClassCastException.
            switch (((DefaultBytesConverter) this.source).kind) {
                default:
                    return InputStream.class;
                case 0:
                    return ByteBuffer.class;
            }
        }

        /**
         * There is nothing to close or stop, since loading completes inside loadData.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        public final void loadData(LoadPriority priority, FetchCallback callback) {
            Object obj;
            switch (((DefaultBytesConverter) this.source).kind) {
                case 0:
                    obj = ByteBuffer.wrap(this.data);
                    break;
                default:
                    obj = new ByteArrayInputStream(this.data);
                    break;
            }
            // The callback runs on the calling thread before loadData returns.
            callback.onDataReady(obj);
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final DataOrigin getDataSource() {
            return DataOrigin.LOCAL;
        }
    }
