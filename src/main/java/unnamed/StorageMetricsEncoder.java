/*
 * Encodes an object with Firebase's encoders by writing a single storageMetrics field, tagged as
 * protobuf field 1, taken from the source object's a member.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {
    /**
     * Holds no state, so one shared instance serves every encode call.
     */
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor STORAGEMETRICS_DESCRIPTOR;

    static {
        // Built once during class initialisation and then reused for every encoded object.
        STORAGEMETRICS_DESCRIPTOR = StringBuilderUtils.withProtoTag(1, FieldDescriptor.builder("storageMetrics"));
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        ((ObjectEncoderContext) o2).add(StorageMetricsEncoder.STORAGEMETRICS_DESCRIPTOR, ((vf1) o).a);
    }
}
