package unnamed;

public abstract class SchemaHolder {
    // Null when the full schema class is not on the classpath
    public static final ProtoSchema FULL_SCHEMA;
    public static final ProtoSchema LITE_SCHEMA;

    static {
        ProtoSchema protoSchema = null;
        try {
            // Loaded by name so the full schema stays optional; any exception leaves FULL_SCHEMA
            // null.
            protoSchema = (ProtoSchema) Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
        }
        FULL_SCHEMA = protoSchema;
        // The lite schema is always created.
        LITE_SCHEMA = new ProtoSchema();
    }
}
