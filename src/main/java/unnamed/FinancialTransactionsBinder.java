/*
 * A zero-argument callback bound to a FinancialTransactionsFragment, whose work depends on kind.
 * Kind 0 inflates fragment_financial_transactions and builds a FinancialTransactionsBinding from
 * the root and four required child views; if any of them is absent, it throws. Every other kind
 * calls O() on the fragment's parent FragmentManager and returns Unit.a. The fragment is read anew
 * on each invoke, so the result reflects its state at call time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class FinancialTransactionsBinder extends LambdaBase implements NoArgFunction {

    /**
     * 0 selects the view-binding branch; any other value selects the parent-fragment-manager
     * branch.
     */
    public final int kind;
    public final FinancialTransactionsFragment fragment;

    public FinancialTransactionsBinder(FinancialTransactionsFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                // Inflating with a null parent and attachToRoot false returns the root detached,
                // which is then cast to ConstraintLayout for the binding.
                View viewInflate = layoutInflater.inflate(R.layout.fragment_financial_transactions, null, false);
                // i is set before each lookup so that, when one returns null, the exception names
                // that ID. For example, if dropdown_menu and error_no_data are found but list is
                // not, i still holds R.id.list.
                int i = R.id.dropdown_menu;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.j(i, viewInflate);
                if (textInputLayout != null) {
                    i = R.id.error_no_data;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.j(i, viewInflate);
                    if (linearLayoutCompat != null) {
                        i = R.id.list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.j(i, viewInflate);
                        if (recyclerView != null) {
                            i = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.j(i, viewInflate);
                            if (materialToolbar != null) {
                                return new FinancialTransactionsBinding((ConstraintLayout) viewInflate, textInputLayout, linearLayoutCompat, recyclerView, materialToolbar);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the nested checks stop at the first
                // missing view, so later views are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            default:
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.O();
                return Unit.a;
        }
    }
}
