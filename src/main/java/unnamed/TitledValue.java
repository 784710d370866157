/*
 * Pairs a key with a planar YUV source; its string form is the key's name alone.
 */
package unnamed;

public final class TitledValue {

    public final TitledKey key;
    public final PlanarYuvSource value;

    public TitledValue(TitledKey titledKey, PlanarYuvSource planarYuvSource) {
        this.key = titledKey;
        this.value = planarYuvSource;
    }

    @Override
    public final String toString() {
        return this.key.name;
    }
}
