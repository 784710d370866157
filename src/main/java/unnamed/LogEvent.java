/*
 * Immutable event value holding a payload, a priority and optional product data, with equality,
 * hashing and text built from all three.
 */
package unnamed;

public final class LogEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public LogEvent(Object payload, Priority priority, ProductData productData) {
        // The payload is required, and null throws NullPointerException with the message "Null
        // payload". Priority is not checked here, yet equals and hashCode both call methods on it.
        if (payload != null) {
            this.payload = payload;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (object instanceof LogEvent) {
            LogEvent other = (LogEvent) object;
            if (this.payload.equals(other.payload)) {
                Priority priority = this.priority;
                if (priority.equals(other.priority)) {
                    ProductData productData1 = this.productData;
                    ProductData productData2 = other.productData;
                    // Product data may be null; two events match here when both are null or when
                    // they are equal.
                    if (productData1 == null ? productData2 == null : productData1.equals(productData2))
                        return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003. A null productData
        // contributes 0 to the final XOR.
        int result = (this.payload.hashCode() ^ 0xD5009D89) * 1000003;
        int priorityHash = this.priority.hashCode();
        ProductData productData = this.productData;
        return (result ^ priorityHash) * 1000003 ^ (((productData == null) ? 0 : productData.hashCode()));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Event{code=");
        // The code part of the text is always the fixed word null; no field feeds it.
        stringBuilder.append("null");
        stringBuilder.append(", payload=");
        stringBuilder.append(this.payload);
        stringBuilder.append(", priority=");
        stringBuilder.append(this.priority);
        stringBuilder.append(", productData=");
        stringBuilder.append(this.productData);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
