/*
 * A point with an added weight and gravity; the first two floats go to PointBase.
 */
package unnamed;

public final class SpanLayoutParams extends PointBase {
    public final int gravity;
    public final float weight;

    public SpanLayoutParams(float f, float f2, float f3, int i) {
        super(f, f2);
        this.weight = f3;
        this.gravity = i;
    }
}
