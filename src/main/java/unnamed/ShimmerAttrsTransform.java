/*
 * Shimmer configuration builder with two modes. Mode 1 turns alpha shimmer off and also reads base
 * and highlight colors from XML attributes. Any other mode turns alpha shimmer on and applies only
 * the base attributes.
 */
package unnamed;

import android.content.res.TypedArray;

import com.facebook.shimmer.R;

public final class ShimmerAttrsTransform
extends FactoryBase {
    public final int mode;

    public ShimmerAttrsTransform(int n2) {
        this.mode = n2;
        super(7);
        switch (n2) {
            default: {
                ((ShimmerConfig)this.shimmer).alphaShimmer = true;
                break;
            }
            case 1: {
                ((ShimmerConfig)this.shimmer).alphaShimmer = false;
            }
        }
    }

    @Override
    public final FactoryBase applyAttributes(TypedArray typedArray) {
        switch (this.mode) {
            default: {
                return super.applyAttributes(typedArray);
            }
            case 1: 
        }
        // Base attributes are applied first, so the color reads below override them and start from
        // those values.
        super.applyAttributes(typedArray);
        boolean bl2 = typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_color);
        Object object = this.shimmer;
        if (bl2) {
            int n2 = R.styleable.ShimmerFrameLayout_shimmer_base_color;
            // Example: attribute 0xFF336699 with a current base of 0x4C000000 gives 0x4C336699.
            ShimmerConfig config = (ShimmerConfig)object;
            // only the RGB part of the attribute is taken, the current alpha is kept
            config.baseColor = typedArray.getColor(n2, config.baseColor) & 16777215 | config.baseColor & -16777216;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_color)) {
            int n3 = R.styleable.ShimmerFrameLayout_shimmer_highlight_color;
            ShimmerConfig config = (ShimmerConfig)object;
            // The highlight color is taken whole, alpha included.
            config.highlightColor = typedArray.getColor(n3, config.highlightColor);
        }
        // Returns this so further builder calls can be chained.
        return this;
    }
}
