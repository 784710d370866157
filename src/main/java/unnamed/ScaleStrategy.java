/*
 * Chooses a scale factor and a rounding value from two size pairs, (i, i2) and (i3, i4), according
 * to strategyType. Types 2, 3 and 4 have their own rules, and any other type returns factor 1 and
 * rounding 2.
 */
package unnamed;

public final class ScaleStrategy extends DownsampleStrategies {
    public final int strategyType;

    public ScaleStrategy(int i) {
        this.strategyType = i;
    }

    @Override
    public final int getSampleSizeRounding(int i, int i2, int i3, int i4) {


        switch (this.strategyType) {
            case 2:
                float scaleFactor = getScaleFactor(i, i2, i3, i4);
                // Rounding is 2 when the capped factor is exactly 1; otherwise the default
                // strategy decides.
                return scaleFactor != 1.0f ? DownsampleStrategies.defaultStrategy.getSampleSizeRounding(i, i2, i3, i4) : 2;
            case 3:
                return 2;
            case 4:
                return DownsampleStrategies.scalingSupported ? 2 : 1;
            default:
                return 2;
        }
    }

    @Override
    public final float getScaleFactor(int i, int i2, int i3, int i4) {
        float min;
        float f;
        float min2;
        int highestOneBit;
        switch (this.strategyType) {
            case 2:
                float b = DownsampleStrategies.defaultStrategy.getScaleFactor(i, i2, i3, i4);
                // Caps the default strategy's factor at 1, so this type never scales up.
                return Math.min(1.0f, b);
            case 3:
                // Takes the larger ratio; e.g. 400x300 against 100x100 gives max(0.25, 0.333) =
                // 0.333.
                return Math.max((float) i3 / i, (float) i4 / i2);
            case 4:
                if (DownsampleStrategies.scalingSupported) {
                    min2 = (float) i3 / i;
                    min = (float) i4 / i2;
                    return Math.min(min2, min);
                }
                // Without scaling support the factor is a power of two; e.g. 400x300 against
                // 100x100 gives max(3, 4) = 4 and 1/4. A ratio of 3 would round down to 2 and give
                // 1/2, and a ratio of 0 gives 1.
                highestOneBit = Math.max(i2 / i4, i / i3);
                f = highestOneBit != 0 ? 1.0f / Integer.highestOneBit(highestOneBit) : 1.0f;
                return f;
            default:
                return 1.0f;
        }
    }
}
