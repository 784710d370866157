/*
 * Holds the views of an input dialog layout: a constraint-layout root, confirm and cancel buttons,
 * and a text input field.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class InputDialogBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout root;

    /**
     * Arguments come in the order root, confirm, cancel, input; swapping the two MaterialButton
     * arguments still compiles but wires confirm and cancel the wrong way round.
     */
    public InputDialogBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, TextInputLayout textInputLayout) {
        this.root = constraintLayout;
        this.confirmButton = materialButton;
        this.cancelButton = materialButton2;
        this.inputLayout = textInputLayout;
    }
}
