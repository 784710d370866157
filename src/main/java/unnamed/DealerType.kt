package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The type code of a dealer type ("Type" in CardCenterTypeQuery); dealer centers carry the same
 * code, so filtering compares a center's type with [value]. It arrives as a bare JSON value.
 */
@JsonAdapter(DealerType.Adapter::class)
data class DealerType(val value: String) {

    class Adapter : TypeAdapter<DealerType>() {
        override fun write(out: JsonWriter, type: DealerType?) {
            if (type == null) out.nullValue() else out.value(type.value)
        }

        override fun read(reader: JsonReader): DealerType? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return DealerType(reader.nextString())
        }
    }
}
