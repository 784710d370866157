/*
 * Holds one shared protobuf encoder, built once when the class loads, from the project's encoder
 * configuration.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ProtoEncoderHolder {
    public static final ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(ProtoEncoderConfig.INSTANCE).build();
}
