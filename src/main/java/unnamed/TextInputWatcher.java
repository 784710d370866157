/*
 * TextWatcher for a TextInputLayout whose reaction depends on mode. Modes 0 and 1 refresh the
 * layout on every edit, and mode 2 refreshes only while errors are enabled. Any other mode updates
 * label, counter and placeholder after each change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputWatcher implements TextWatcher {

    public final TextInputLayout layout;

    public final int mode;

    public TextInputWatcher(TextInputLayout textInputLayout, int mode) {
        this.mode = mode;
        this.layout = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            default:
                // The first argument is false while the layout restores saved state. Counter and
                // placeholder are touched only when enabled.
                layout.updateLabelState(!layout.restoringSavedState, false);
                if (layout.counterEnabled) {
                    layout.updateCounter(editable);
                }
                if (layout.placeholderEnabled) {
                    layout.updatePlaceholderText(editable);
                }
                break;

            case 0:
                break;

            case 1:
                break;

            case 2:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int j, int k) {
        int mode2;
        mode2 = mode;
        switch (mode2) {
            default:
                break;

            case 0:
                String.valueOf(charSequence);
                Intrinsics.onInputChanged(layout);
                ViewUtils2.refresh(layout);
                break;

            case 1:
                String.valueOf(charSequence);
                Intrinsics.onInputChanged(layout);
                ViewUtils2.refresh(layout);
                break;

            case 2:
                String.valueOf(charSequence);
                // Edits with the error indicator disabled cause no refresh.
                if (layout.indicatorViewController.errorEnabled) {
                    ViewUtils2.refresh(layout);
                }
                break;
        }
    }
}
