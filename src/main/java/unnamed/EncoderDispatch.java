/*
 * Single ObjectEncoder class whose kind field picks one of three behaviours each time encode is
 * called. Kind 0 forwards to JsonDataEncoderBuilder.a, kind 1 adds a map entry's key and then its
 * value to the context, and any other kind forwards to ProtobufEncoder.Builder.a. The second
 * argument of encode is cast to ObjectEncoderContext on every path.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class EncoderDispatch implements ObjectEncoder {
    public final int kind;

    public EncoderDispatch(int i) {
        this.kind = i;
    }

    private final void encode$lambda$0(Object obj, ObjectEncoderContext objectEncoderContext) throws IOException {
        JsonDataEncoderBuilder.a(obj, objectEncoderContext);
    }

    private final void encode$lambda$1(Map.Entry entry, ObjectEncoderContext objectEncoderContext) throws IOException {
        Charset charset = com.google.firebase.encoders.proto.c.f;
        // The key is added before the value, each under its own descriptor taken from the proto
        // package.
        objectEncoderContext.add(com.google.firebase.encoders.proto.c.g, entry.getKey());
        objectEncoderContext.add(com.google.firebase.encoders.proto.c.h, entry.getValue());
    }

    private final void encode$lambda$2(Object obj, ObjectEncoderContext objectEncoderContext) throws IOException {
        ProtobufEncoder.Builder.a(obj, objectEncoderContext);
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        int i = this.kind;
        switch (i) {
            case 0:
                encode$lambda$0(obj, (ObjectEncoderContext) obj2);
                return;
            case 1:
                // Kind 1 requires obj to be a Map.Entry; any other object makes this cast throw
                // ClassCastException.
                encode$lambda$1((Map.Entry) obj, (ObjectEncoderContext) obj2);
                return;
            // Every kind other than 0 and 1, negative values included, takes this path.
            default:
                encode$lambda$2(obj, (ObjectEncoderContext) obj2);
                return;
        }
    }
}
