/*
 * Decorates another TransformationMethod. Text goes through the wrapped method first and then
 * through ShapeController when that controller's load state is 1, while focus changes are only
 * passed on.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ShapingTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    public ShapingTransformationMethod(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Layout previews get the text untouched, skipping both stages.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.wrapped;
        // The wrapped method is optional; without one, the raw text goes straight to shaping.
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        if (charSequence != null && ShapeController.get().getLoadState() == 1) {
            ShapeController shapeControllerA = ShapeController.get();
            shapeControllerA.getClass();
            // The whole text, from 0 to its length, is processed; a null text skips this step and
            // is returned as null.
            charSequence = shapeControllerA.process(0, charSequence.length(), charSequence);
        }
        return charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
