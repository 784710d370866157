/*
 * Defines a Tink shaded protobuf message with an int version (field 1) and a key value (field 3).
 * A single default instance is built and registered with the runtime when the class loads, and
 * newBuilder, parseFrom and l all start from it. l is the dispatch point that returns the schema,
 * new instances, builders, the default instance or a shared parser, according to the requested
 * method.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.e {
    private nr keyValue_;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile el2 PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionedKeyValue VersionKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = VersionKeyValue;
        com.google.crypto.tink.shaded.protobuf.e.w(VersionedKeyValue.class, VersionKeyValue);
    }

    public VersionedKeyValue() {
        // New messages start with keyValue_ set to nr.b rather than null.
        this.keyValue_ = nr.b;
    }

    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        // The static mutators take the message as an argument; this one drops version to 0.
        versionedKeyValue.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteStringValue byteStringValue) {
        // getClass() makes a null message throw before the field is written.
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = byteStringValue;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.k();
    }

    public static VersionedKeyValue parseFrom(nr bytes, q01 extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKeyValue) com.google.crypto.tink.shaded.protobuf.e.u(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public final nr getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object l(GeneratedMethodType method) {

        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The schema refers to version_ and keyValue_ by these strings, in field number
                // order, so renaming either field has to be mirrored here.
                Object[] objArrtoArray = new Object[]{"version_", "keyValue_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArrtoArray);
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Ordinal 6 falls through to the parser code below.
                break;
            default:
                throw new UnsupportedOperationException();
        }

        // Creates one parser lazily. PARSER is checked again inside the class lock so two threads
        // cannot both install a parser, and the volatile field makes the stored parser visible to
        // other threads.
        el2 parser = PARSER;
        if (parser == null) {
            synchronized (VersionedKeyValue.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new MessageParser();
                    PARSER = parser;
                }
            }
        }

        return parser;
    }

}
