/*
 * Reads one Variant element of a constraint-layout XML resource into a constraint set id and up to
 * four size bounds. The constructor resolves the current tag's attributes against the Variant
 * styleable and visits only the attributes actually present. Anything absent keeps its default of
 * -1 or NaN.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R$styleable;

public final class ConstraintVariant {
    /**
     * -1 and NaN mean the XML did not set the value; test the bounds with Float.isNaN, since NaN
     * never compares equal to anything.
     */
    public int constraintsId = -1;
    public float heightLessThan = Float.NaN;
    public float heightMoreThan = Float.NaN;
    public float widthLessThan = Float.NaN;
    public float widthMoreThan = Float.NaN;

    public ConstraintVariant(Context context, XmlResourceParser xmlResourceParser) {
        // The parser must sit on the Variant start tag, because asAttributeSet reads the
        // attributes of the current tag.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R$styleable.Variant);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R$styleable.Variant_constraints) {
                this.constraintsId = obtainStyledAttributes.getResourceId(index, this.constraintsId);
                // The attribute must name an existing resource, or getResourceTypeName throws
                // Resources.NotFoundException.
                String resourceTypeName = context.getResources().getResourceTypeName(this.constraintsId);
                context.getResources().getResourceName(this.constraintsId);
                if ("layout".equals(resourceTypeName)) {
                    // When the id is a layout, that layout's root must be a ConstraintLayout or
                    // this cast throws ClassCastException.
                    new ConstraintSetBuilder().clone((ConstraintLayout) LayoutInflater.from(context).inflate(this.constraintsId, null));
                }
            } else if (index == R$styleable.Variant_region_widthMoreThan) {
                this.widthMoreThan = obtainStyledAttributes.getDimension(index, this.widthMoreThan);
            } else if (index == R$styleable.Variant_region_widthLessThan) {
                this.widthLessThan = obtainStyledAttributes.getDimension(index, this.widthLessThan);
            } else if (index == R$styleable.Variant_region_heightMoreThan) {
                this.heightMoreThan = obtainStyledAttributes.getDimension(index, this.heightMoreThan);
            } else if (index == R$styleable.Variant_region_heightLessThan) {
                this.heightLessThan = obtainStyledAttributes.getDimension(index, this.heightLessThan);
            }
        }
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        obtainStyledAttributes.recycle();
    }
}
