/*
 * Static helpers for map fields of a serialized message: merging one map into another, and
 * computing the encoded size of all entries for a given field number.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapFieldHelper {
    /**
     * Returns the target unchanged when the source is empty. Otherwise the target is swapped for
     * mutableCopy() when isMutable is false, then made mutable and given all the source entries.
     */
    public static MapFieldData mergeMaps(Object obj, Object obj2) {
        boolean z;
        MapFieldData target = (MapFieldData) obj;
        MapFieldData source = (MapFieldData) obj2;
        if (!source.isEmpty()) {
            z = target.isMutable;
            if (!z) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    /**
     * An empty map contributes 0 bytes.
     */
    public static int computeMapFieldSize(int i, Object obj, Object obj2) {
        MapFieldData mapField = (MapFieldData) obj;
        FieldCodec fieldCodec = (FieldCodec) obj2;
        int i2 = 0;
        if (!mapField.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                fieldCodec.getClass();
                int tagLength = CodedSizes.tagSize(i);
                int computeFieldSize = FieldCodec.computeFieldSize(fieldCodec.fieldInfo, key, value);
                // Each entry costs its tag plus a length prefix plus its body. For example, a
                // 1-byte tag and a 5-byte body whose length fits in a 1-byte varint add 7 bytes.
                i2 += CodedSizes.varintSize(computeFieldSize) + computeFieldSize + tagLength;
            }
        }
        return i2;
    }
}
