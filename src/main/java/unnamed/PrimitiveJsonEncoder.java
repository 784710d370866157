/*
 * Encodes one primitive value into a Firebase JSON encoding context, with kind choosing which
 * JsonDataEncoderBuilder helper handles it.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class PrimitiveJsonEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveJsonEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        int i = this.kind;
        // Kind 0 casts the value to String and passes it to b; any other kind casts it to Boolean
        // and passes it to c, so a value of the other type throws ClassCastException.
        switch (i) {
            case 0:
                String str = (String) obj;
                JsonDataEncoderBuilder.b(str, (ValueEncoderContext) obj2);
                break;
            default:
                Boolean bool = (Boolean) obj;
                JsonDataEncoderBuilder.c(bool, (ValueEncoderContext) obj2);
                break;
        }
    }
}
