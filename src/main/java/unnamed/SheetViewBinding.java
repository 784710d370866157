/*
 * Holds the root, the two buttons and the list of an amount selection sheet, all taken from the
 * views of an inflated AmountSelectSheetBinding.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class SheetViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final RecyclerView recyclerView;

    public SheetViewBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.recyclerView = recyclerView;
    }

    /** The amount selection sheet (amount_select_sheet): its amounts list and two buttons. */
    public static SheetViewBinding inflate(LayoutInflater inflater) {
        AmountSelectSheetBinding views = AmountSelectSheetBinding.inflate(inflater);
        // Passes the generated binding's root, primary button, secondary button and list to the
        // constructor in its parameter order.
        return new SheetViewBinding(views.getRoot(), views.primaryButton, views.secondaryButton, views.recyclerView);
    }
}
