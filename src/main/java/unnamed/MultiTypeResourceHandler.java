/*
 * Serves many callback and factory interfaces from one class, and the kind field chooses the
 * behaviour where it matters. encode writes a ByteBuffer to a file for kind 9, and for any other
 * kind it writes the raw data behind a GIF drawable. createLoader picks a loader by kind, and
 * transcode turns a GIF drawable's raw data into a byte array resource. The remaining interface
 * methods do nothing or return a fixed value whatever the kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeResourceHandler implements DiskCacheStore, DataEncoder, ResourceEncoderStrategy, LoaderFactory, ResultTranscoder, StateFactory, ListenerLifecycle, BitmapStore, ActivityWaiter, LocalVersionSource, RemoteVersionSource, CacheClearer, FinishCallback {
    public int kind;

    public MultiTypeResourceHandler(int kind) {
        this.kind = kind;
    }

    public MultiTypeResourceHandler() {
        // The default kind 20 matches none of the cases in encode or createLoader, so it takes the
        // GIF path in encode and the fallback loader.
        this(20);
    }

    @Override
    public void onActivityAvailable(Activity activity) {
    }

    @Override
    public final int getVersion(Context context, String str) {
        // Returns the kind itself as the version number.
        return kind;
    }

    @Override
    public int getMode(Context context, String str, boolean z) {
        return 0;
    }

    @Override
    public int getPriority(DecodeOptions decodeOptions) {
        return 1;
    }

    @Override
    public void onDataReady(Key key, PendingRequest pendingRequest) {
    }

    @Override
    public File getCacheFile(Key key) {
        return null;
    }

    @Override
    public void putBitmap(Bitmap bitmap, BitmapTag tag) {
    }

    @Override
    public void release(AttachListener listener) {
    }

    @Override
    public final void recycleResource(AttachListener listener) {
        // Unlike release, which ignores the listener, this calls it back immediately.
        listener.onAttached();
    }

    @Override
    public void clear() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public final boolean encode(Object obj, File file, DecodeOptions decodeOptions) {
        switch (kind) {
            case 9:
                // Starts as success and becomes false if writing fails, so an I/O error is
                // reported as a false result rather than an exception.
                boolean z = true;
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                try {
                    StreamUtils.toFile(byteBuffer, file);
                } catch (IOException unused) {
                    Log.isLoggable("ByteBufferEncoder", 3);
                    z = false;
                }
                return z;
        }
        // Every kind other than 9 expects a Resource wrapping a GIF drawable. Its decoder's raw
        // data is written through a read-only view, which leaves the source buffer's position
        // untouched.
        GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
        try {
            ByteBuffer buffer = ((GifByteDecoder) drawable.state.frameLoader.gifDecoder).rawData.asReadOnlyBuffer();
            StreamUtils.toFile(buffer, file);
            return true;
        } catch (IOException e) {
            // The failure is logged only when warnings are loggable for the tag, and it is
            // reported as false.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public final Resource transcode(Resource resource, DecodeOptions decodeOptions) {
        ByteBuffer buffer = ((GifByteDecoder) ((GifDrawable) resource.get()).state.frameLoader.gifDecoder).rawData.asReadOnlyBuffer();
        AtomicReference atomicReference = StreamUtils.bufferRef;
        BitReader arrayView;
        // An array view is built only for a writable buffer backed by an accessible array.
        if (buffer.isReadOnly() || !buffer.hasArray()) {
            arrayView = null;
        } else {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            arrayView = new BitReader(array, arrayOffset, limit);
        }
        byte[] bytes;
        // Reuse the backing array only when it is exactly the buffer's content
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
            bytes = buffer.array();
        } else {
            // Otherwise the content is copied: a fresh view is rewound to 0 and limit bytes are
            // read, so a limit of 1200 gives a 1200-byte array.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public final DataLoader createLoader(LoaderRegistry multiModelLoaderFactory) {
        // Each listed kind gets its own loader, and the Uri cases wrap a factory-built loader for
        // the matching data type.
        switch (kind) {
            case 7:
                return new ConvertingLoader(new DataConverter(this, 0), 0);
            case 8:
                return new ConvertingLoader(new DataConverter(this, 1), 0);
            case 10:
                return new SimpleLoader(0);
            case 14:
                return new WrappingLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            case 15:
                return new WrappingLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 16:
                return new WrappingLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class), 0);
            case 17:
                return new UrlLoader(multiModelLoaderFactory.build(ImageUrl.class, InputStream.class));
        }
        // Any other kind, including the default 20, wraps an ImageUrl to InputStream loader with
        // flag 1.
        return new WrappingLoader(multiModelLoaderFactory.build(ImageUrl.class, InputStream.class), 1);
    }

    @Override
    public final Object createState() {
        // Returns a new holder on every call, so states are never shared between callers.
        return new ReferenceCountedHolder();
    }
}
