/*
 * Holds precomputed colour-appearance viewing parameters, with one DEFAULT set built in the static
 * block. The block turns the white point into three responses through a matrix and derives a
 * degree of adaptation and per-channel factors from it. It also computes the luminance factor fl,
 * the background ratio, the induction and the z factor. All of these values then go to the
 * constructor.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float backgroundRatio;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float discountFactor;
    public final float fl;
    public final float flRoot;
    public final float[] rgbD;
    public final float surround;
    public final float zFactor;

    static {
        float[] whitePoint = ViewUtils2.whitePoint;
        float adaptingLuminance = (float) (ViewUtils2.midGrayY() * 63.66197723675813 / 100.0);
        float[][] matrix = ViewUtils2.xyzToCam;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // Each white response is one row of the matrix multiplied term by term with the white
        // point's X, Y and Z, then summed.
        float redWhite = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float greenWhite = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float blueWhite = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        float surroundOffset;
        float surroundBase;
        // The test compares two constants and is always true, so the surround is 0.100000046 +
        // 0.59, about 0.69.
        if (1.0F >= 0.9) {
            surroundOffset = 0.100000046F;
            surroundBase = 0.59F;
        } else {
            surroundOffset = 0.12999998F;
            surroundBase = 0.525F;
        }
        float surroundValue = surroundOffset + surroundBase;
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // clamp the degree of adaptation to [0, 1]
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel factor blends full adaptation (100 over that channel's white response) with
        // no adaptation (1), weighted by the degree. At degree 1, red gets 100 / redWhite; at
        // degree 0, every factor is 1.
        float[] rgbDValues = {100.0F / redWhite * degree + 1.0F - degree, 100.0F / greenWhite * degree + 1.0F - degree, 100.0F / blueWhite * degree + 1.0F - degree};
        // k is 1 / (5 * adaptingLuminance + 1), and fl mixes k^4 times the luminance with (1 -
        // k^4)^2 times a cube-root term. At a luminance of 0, k is 1 and fl is 0.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float flValue = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // The background ratio is mid-grey Y over the white point's Y. z grows with its square
        // root and induction falls with its fifth root; for example, a ratio of 0.2 gives z of
        // about 1.93.
        float ratio = ViewUtils2.midGrayY() / whitePoint[1];
        double ratioValue = ratio;
        float zValue = (float) Math.sqrt(ratioValue) + 1.48F;
        float induction = 0.725F / (float) Math.pow(ratioValue, 0.2);
        float[] adaptedFactors = new float[3];
        // Each adapted factor raises that channel's scaled white response to the power 0.42.
        adaptedFactors[0] = (float) Math.pow(rgbDValues[0] * flValue * redWhite / 100.0, 0.42);
        adaptedFactors[1] = (float) Math.pow(rgbDValues[1] * flValue * greenWhite / 100.0, 0.42);
        float blueFactor = (float) Math.pow(rgbDValues[2] * flValue * blueWhite / 100.0, 0.42);
        adaptedFactors[2] = blueFactor;
        float redFactor = adaptedFactors[0];
        float greenFactor = adaptedFactors[1];
        // The achromatic response compresses each factor x as 400x / (x + 27.13) and weights red
        // by 2, green by 1 and blue by 0.05, all times the induction. The same induction value
        // fills both induction fields, and flRoot is the fourth root of fl.
        DEFAULT = new ViewingConditions(ratio,
                (400.0F * blueFactor / (blueFactor + 27.13F) * 0.05F
                        + (redFactor * 400.0F / (redFactor + 27.13F) * 2.0F + greenFactor * 400.0F / (greenFactor + 27.13F))) * induction,
                induction, induction, surroundValue, 1.0F, rgbDValues, flValue, (float) Math.pow(flValue, 0.25), zValue);
    }

    /**
     * The parameter order differs from the field order: the background ratio comes first and the z
     * factor last.
     */
    public ViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surround, float discountFactor, float[] rgbD, float fl, float flRoot, float zFactor) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surround = surround;
        this.discountFactor = discountFactor;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.zFactor = zFactor;
    }
}
