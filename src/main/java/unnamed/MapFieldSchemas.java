package unnamed;

public abstract class MapFieldSchemas {
    public static final MapFieldHelper fullSchema;
    public static final MapFieldHelper liteSchema;

    static {
        MapFieldHelper schema = null;
        // fullSchema stays null when MapFieldSchemaFull cannot be loaded or built; liteSchema is
        // always set.
        try {
            schema = (MapFieldHelper) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // the full runtime is not available; only the lite schema is used
        }
        fullSchema = schema;
        liteSchema = new MapFieldHelper();
    }
}
