/*
 * Adapts two kinds of source to the bt0 downsampler, and kind picks which one: 0 means a
 * ByteBuffer, any other value a ParcelFileDescriptor. a() wraps the source in an InflaterHolder
 * together with the downsampler's parser list and u02 pool. It then calls the downsampler with the
 * requested size, the options and bt0.k. b() decides whether a source may be handled at all, and
 * the two methods must be given the same source type that kind expects.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ResourceDecoderAdapter implements a93 {
    public final int kind;
    public final bt0 downsampler;

    public ResourceDecoderAdapter(bt0 downsampler, int kind) {
        this.kind = kind;
        this.downsampler = downsampler;
    }

    @Override
    public final v83 a(Object source, int width, int height, DecodeOptions decodeOptions) throws IOException {
        switch (kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer)source;
                u02 arrayPool = downsampler.c;
                List parsers = downsampler.d;
                InflaterHolder helper = new InflaterHolder(buffer, parsers, arrayPool, 17);
                return downsampler.a(helper, width, height, decodeOptions, bt0.k);
            default:
                ParcelFileDescriptor parcel = (ParcelFileDescriptor)source;
                List parsers2 = downsampler.d;
                u02 arrayPool2 = downsampler.c;
                InflaterHolder helper2 = new InflaterHolder(parcel, parsers2, arrayPool2);
                return downsampler.a(helper2, width, height, decodeOptions, bt0.k);
        }
    }

    @Override
    public final boolean b(Object source, DecodeOptions decodeOptions) {
        switch (kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer)source;
                // ByteBuffer sources are always accepted; getClass here only throws if downsampler
                // is null.
                downsampler.getClass();
                return true;
            default:
                ParcelFileDescriptor parcel = (ParcelFileDescriptor)source;
                String manufacturer = Build.MANUFACTURER;
                // Large descriptors are refused on HUAWEI and HONOR devices.
                return !(("HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer)) && parcel.getStatSize() > 536870912L) && !"robolectric".equals(Build.FINGERPRINT);
        }
    }
}
