/*
 * Blends two packed ARGB integer colours for property animation and returns the mix as an Integer.
 * The evaluator holds no state, so the shared INSTANCE can be reused. Each channel byte is scaled
 * to 0..1 before mixing.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        final int startColor = (Integer) startValue;
        final float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        final int endColor = (Integer) endValue;

        // colour channels are blended in linear space (gamma 2.2)
        final float startRed = (float) Math.pow((startColor >> 16 & 0xff) / 255.0F, 2.2);
        final float startGreen = (float) Math.pow((startColor >> 8 & 0xff) / 255.0F, 2.2);
        final float startBlue = (float) Math.pow((startColor & 0xff) / 255.0F, 2.2);
        final float endRed = (float) Math.pow((endColor >> 16 & 0xff) / 255.0F, 2.2);
        final float endGreen = (float) Math.pow((endColor >> 8 & 0xff) / 255.0F, 2.2);
        final float endBlue = (float) Math.pow((endColor & 0xff) / 255.0F, 2.2);

        // Alpha skips the gamma step and is interpolated on its raw 0..1 scale; for example, a
        // byte of 128 enters as about 0.502.
        final float alpha = MathHelper.interpolate((endColor >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
        final float red = MathHelper.interpolate(endRed, startRed, fraction, startRed);
        final float green = MathHelper.interpolate(endGreen, startGreen, fraction, startGreen);
        final float blue = MathHelper.interpolate(endBlue, startBlue, fraction, startBlue);

        // Raising to 0.4545… (1/2.2) undoes the 2.2 power, so a channel byte of 128 goes to about
        // 0.2196 and back to 128.0 before rounding.
        final float redOut = (float) Math.pow(red, 0.45454545454545453) * 255.0F;
        final float greenOut = (float) Math.pow(green, 0.45454545454545453) * 255.0F;
        final float blueOut = (float) Math.pow(blue, 0.45454545454545453) * 255.0F;

        final int alphaBits = Math.round(alpha * 255.0F) << 24;
        // Each rounded channel is shifted into its own byte, and an alpha of 255 lands in the sign
        // bit, so opaque colours come out as negative ints.
        final int argb = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | argb;
    }
}
