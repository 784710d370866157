/*
 * Encoder that writes a connection info value as two named fields, networkType and then
 * mobileSubtype, through the encoder context; one shared instance is exposed as instance.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {

    public static final NetworkInfoEncoder instance = new NetworkInfoEncoder();
    public static final FieldDescriptor networkTypeField = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeField = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The value must be a ConnectionInfoValue and the second argument an ObjectEncoderContext;
        // otherwise the casts throw ClassCastException.
        ConnectionInfo networkInfo = (ConnectionInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        ConnectionInfoValue networkInfoVar = (ConnectionInfoValue) networkInfo;
        objectEncoderContext.add(networkTypeField, networkInfoVar.networkType);
        objectEncoderContext.add(mobileSubtypeField, networkInfoVar.mobileSubtype);
    }
}
