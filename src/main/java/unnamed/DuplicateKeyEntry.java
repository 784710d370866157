/*
 * Holds a key with the two values that collided under it, and turns them into an
 * IllegalArgumentException reading "Multiple entries with same key: k=v1 and k=v2".
 */
package unnamed;

public final class DuplicateKeyEntry {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyEntry(Object key, Object value1, Object value2) {
        this.key = key;
        this.firstValue = value1;
        this.secondValue = value2;
    }

    public final IllegalArgumentException createDuplicateKeyException() {
        Object key = this.key;
        String keyStr = String.valueOf(key);
        String firstStr = String.valueOf(this.firstValue);
        String keyStr2 = String.valueOf(key);
        String secondStr = String.valueOf(this.secondValue);
        // 39 is the fixed text: 32 characters of prefix plus "=", " and " and "=" (1+5+1). For key
        // "a" with values 1 and 2, the capacity is 39+1+1+1+1 = 43, which the builder fills
        // exactly.
        int size = keyStr.length() + 39;
        int size1 = firstStr.length() + size;
        int size2 = keyStr2.length() + size1;
        int size3 = secondStr.length() + size2;
        String message = CommonUtils.appendFourStrings(
                new StringBuilder(size3).append("Multiple entries with same key: ").append(keyStr).append("=").append(firstStr),
                " and ", keyStr2, "=", secondStr);
        return new IllegalArgumentException(message);
    }
}
