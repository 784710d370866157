/*
 * Decodes either a ByteBuffer (kind 0) or an InputStream (any other kind) by wrapping it in an
 * ImageDecoder source. It then hands that source, with the requested width, height and options, to
 * its BitmapDecoder. The kind fixed at construction decides how decode casts its input, so callers
 * must pass the matching type.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageSourceDecoder implements DataDecoder {
    public final int kind;
    public final BitmapDecoder decoder;

    public ImageSourceDecoder(int i) {
        this.kind = i;
        int i2 = i;
        if (i2 != 1) {
            this.decoder = new BitmapDecoder();
        } else {
            this.decoder = new BitmapDecoder();
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        // Stream input is first converted to a ByteBuffer by StreamUtils. An input of the wrong
        // type fails here with a ClassCastException.
        if (this.kind != 0) {
            return this.decoder.decode(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) obj)), i, i2, decodeOptions);
        }
        return this.decoder.decode(ImageDecoder.createSource((ByteBuffer) obj), i, i2, decodeOptions);
    }

    @Override
    public final boolean canHandle(Object obj, DecodeOptions decodeOptions) {
        // Both kinds accept any input here, so a type mismatch only shows up later, in decode.
        if (this.kind != 0) {
            return true;
        }
        return true;
    }
}
