/*
 * Encodes one protobuf map entry, with the key as field 1 and the value as field 2, and computes
 * the byte size of that encoding. writeField hands each half to FieldEncoding.encodeField.
 * computeFieldSize sizes each half as a tag plus a payload, choosing the payload rule by the
 * FieldType ordinal. Both static methods take the entry metadata explicitly. An instance only
 * bundles a MapEntryMetadata built in the constructor with the schema object it was given.
 */
package unnamed;

import java.io.IOException;

public final class FieldCodec {

    /**
     * keyType and valueType are cast to FieldType by both static methods, so the metadata must
     * hold FieldType instances there.
     */
    public final MapEntryMetadata fieldInfo;
    public final Object defaultValue;
    public final Object schema;

    /**
     * Writes the key first, then the value; computeFieldSize counts these same two field numbers,
     * so a change to one method must be mirrored in the other.
     */
    public static void writeField(ProtoCodec schema, MapEntryMetadata fieldInfo, Object key, Object value) throws IOException {
        FieldEncoding.encodeField(schema, (FieldType) fieldInfo.keyType, 1, key);
        FieldEncoding.encodeField(schema, (FieldType) fieldInfo.valueType, 2, value);
    }

    /**
     * The result is tagSize(1) + key payload + tagSize(2) + value payload. For example, a key of
     * ordinal 5 (Long, 8 bytes) and a value of ordinal 1 (Float, 4 bytes) give tagSize(1) + 8 +
     * tagSize(2) + 4.
     */
    public static int computeFieldSize(MapEntryMetadata fieldInfo, Object key, Object value) {
        FieldType keyType = (FieldType) fieldInfo.keyType;
        int fieldNumber = 1;
        int version = FieldEncoding.version;
        int keySize = ProtoCodec.tagSize(fieldNumber);
        FieldKind group = FieldType.GROUP;
        // A GROUP type counts its tag twice, for the start tag and the end tag.
        if (keyType == group) {
            keySize *= 2;
        }
        int dataSize;
        int dataLength;
        // Ordinals 0, 1, 5, 6, 7, 14 and 15 have fixed widths of 8, 4 or 1 bytes; the rest depend
        // on the key's value.
        switch (keyType.ordinal()) {
            case 0:
                ((Double) key).doubleValue();
                dataSize = 8;
                break;
            case 1:
                ((Float) key).floatValue();
                dataSize = 4;
                break;
            case 2:
                dataSize = ProtoCodec.int64Size((Long) key);
                break;
            case 3:
                dataSize = ProtoCodec.int64Size((Long) key);
                break;
            case 4:
                dataSize = ProtoCodec.int32Size((Integer) key);
                break;
            case 5:
                ((Long) key).longValue();
                dataSize = 8;
                break;
            case 6:
                ((Integer) key).intValue();
                dataSize = 4;
                break;
            case 7:
                ((Boolean) key).booleanValue();
                dataSize = 1;
                break;
            case 8:
                // Ordinal 8 accepts either a ByteString, counted as a varint length prefix plus
                // its bytes, or a String, counted by stringSize.
                if (key instanceof ByteString) {
                    int dataLength2 = ((ByteString) key).size();
                    dataLength = ProtoCodec.varint32Size(dataLength2);
                    dataSize = dataLength2 + dataLength;
                } else {
                    dataSize = ProtoCodec.stringSize((String) key);
                }
                break;
            case 9:
                // Ordinal 9 uses the a() result as it is, while ordinal 10 adds a varint32 length
                // prefix to that same result.
                dataSize = ((androidx.datastore.preferences.protobuf.a) key).a();
                break;
            case 10: {
                int dataLength2 = ((androidx.datastore.preferences.protobuf.a) key).a();
                dataLength = ProtoCodec.varint32Size(dataLength2);
                dataSize = dataLength2 + dataLength;
                break;
            }
            case 11:
                if (key instanceof ByteString) {
                    int dataLength2 = ((ByteString) key).size();
                    dataLength = ProtoCodec.varint32Size(dataLength2);
                    dataSize = dataLength2 + dataLength;
                } else {
                    // Any key that is not a ByteString must be a byte[]: a 3-byte array counts 3 +
                    // varint32Size(3).
                    int dataLength3 = ((byte[]) key).length;
                    dataLength = ProtoCodec.varint32Size(dataLength3);
                    dataSize = dataLength3 + dataLength;
                }
                break;
            case 12:
                dataSize = ProtoCodec.varint32Size((Integer) key);
                break;
            case 13:
                dataSize = ProtoCodec.int32Size((Integer) key);
                break;
            case 14:
                ((Integer) key).intValue();
                dataSize = 4;
                break;
            case 15:
                ((Long) key).longValue();
                dataSize = 8;
                break;
            case 16: {
                int integer = (Integer) key;
                // Zigzag mapping sends small negatives to small unsigned numbers: -1 gives (-1 ^
                // -2) = 1, and 1 gives (0 ^ 2) = 2, so both stay short as varints.
                dataSize = ProtoCodec.varint32Size((integer >> 31) ^ (integer << 1));
                break;
            }
            case 17: {
                long longValue = (Long) key;
                // This is the 64-bit form of the same zigzag mapping, using an arithmetic shift of
                // 63.
                dataSize = ProtoCodec.int64Size((longValue >> 63) ^ (longValue << 1));
                break;
            }
            default:
                // Reached only for an ordinal above 17.
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        // keySize2 now holds the complete key field, and dataSize is reused from here on for the
        // value's tag size.
        int keySize2 = keySize + dataSize;
        FieldType type = (FieldType) fieldInfo.valueType;
        fieldNumber = 2;
        dataSize = ProtoCodec.tagSize(fieldNumber);
        if (type == group) {
            dataSize *= 2;
        }
        switch (type.ordinal()) {
            case 0:
                ((Double) value).doubleValue();
                dataLength = 8;
                break;
            case 1:
                ((Float) value).floatValue();
                dataLength = 4;
                break;
            case 2:
                dataLength = ProtoCodec.int64Size((Long) value);
                break;
            case 3:
                dataLength = ProtoCodec.int64Size((Long) value);
                break;
            case 4:
                dataLength = ProtoCodec.int32Size((Integer) value);
                break;
            case 5:
                ((Long) value).longValue();
                dataLength = 8;
                break;
            case 6:
                ((Integer) value).intValue();
                dataLength = 4;
                break;
            case 7:
                ((Boolean) value).booleanValue();
                dataLength = 1;
                break;
            case 8:
                if (value instanceof ByteString) {
                    int dataLength2 = ((ByteString) value).size();
                    int dataLength5 = ProtoCodec.varint32Size(dataLength2);
                    dataLength = dataLength2 + dataLength5;
                } else {
                    dataLength = ProtoCodec.stringSize((String) value);
                }
                break;
            case 9:
                dataLength = ((androidx.datastore.preferences.protobuf.a) value).a();
                break;
            case 10: {
                int dataLength2 = ((androidx.datastore.preferences.protobuf.a) value).a();
                int dataLength4 = ProtoCodec.varint32Size(dataLength2);
                dataLength = dataLength2 + dataLength4;
                break;
            }
            case 11:
                if (value instanceof ByteString) {
                    int dataLength2 = ((ByteString) value).size();
                    int dataLength4 = ProtoCodec.varint32Size(dataLength2);
                    dataLength = dataLength2 + dataLength4;
                } else {
                    int dataLength3 = ((byte[]) value).length;
                    int dataLength4 = ProtoCodec.varint32Size(dataLength3);
                    dataLength = dataLength3 + dataLength4;
                }
                break;
            case 12:
                dataLength = ProtoCodec.varint32Size((Integer) value);
                break;
            case 13:
                dataLength = ProtoCodec.int32Size((Integer) value);
                break;
            case 14:
                ((Integer) value).intValue();
                dataLength = 4;
                break;
            case 15:
                ((Long) value).longValue();
                dataLength = 8;
                break;
            case 16: {
                int integer = (Integer) value;
                dataLength = ProtoCodec.varint32Size((integer >> 31) ^ (integer << 1));
                break;
            }
            case 17: {
                long longValue = (Long) value;
                dataLength = ProtoCodec.int64Size((longValue >> 63) ^ (longValue << 1));
                break;
            }
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        // Only the entry body is counted: no outer tag or length prefix for the entry itself is
        // added here.
        return keySize2 + dataLength + dataSize;
    }

    public FieldCodec(MessageInfo messageInfo, FieldSchema fieldType, SchemaProvider schema) {
        // Builds the entry metadata from the message info, field schema and schema provider; the
        // same provider is also kept in schema.
        this.fieldInfo = new MapEntryMetadata(messageInfo, "", fieldType, schema, 3);
        this.defaultValue = "";
        this.schema = schema;
    }
}
