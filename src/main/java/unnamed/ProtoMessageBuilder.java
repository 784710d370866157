/*
 * Protobuf builder for ProtoMessage, starting from its default instance. a returns the field a,
 * and clone delegates to e_3.
 */
package unnamed;

public final class ProtoMessageBuilder extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageOrBuilder {
    public ProtoMessageBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    @Override  // com.google.crypto.tink.shaded.protobuf.d
    public final com.google.crypto.tink.shaded.protobuf.e a() {
        return this.a;
    }

    @Override  // com.google.crypto.tink.shaded.protobuf.d
    public final Object clone() {
        return e_3();
    }
}
