package unnamed;

/**
 * A point given by its two coordinates, fixed at construction; {@link SpanLayoutParams} adds a
 * weight and a gravity.
 */
public class PointBase {
    public final float x;
    public final float y;

    public PointBase(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
