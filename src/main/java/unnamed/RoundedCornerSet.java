/*
 * Immutable set of four corner sizes, plus a shared zero-size constant.
 */
package unnamed;

public final class RoundedCornerSet {
    public static final DimensionSize ZERO_SIZE = new DimensionSize(0.0f);
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;
    public final CornerSize topLeft;
    public final CornerSize topRight;

    /**
     * The parameter order is topLeft, bottomRight, topRight, bottomLeft, which is not clockwise,
     * so arguments must follow this order.
     */
    public RoundedCornerSet(CornerSize topLeft, CornerSize bottomRight, CornerSize topRight, CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
