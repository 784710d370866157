/*
 * Serves several dealer-list click targets with one listener class, choosing the action by the
 * type it was built with. Every branch resolves the adapter's dealerItemClickListener and looks up
 * the dealer at the stored position in adapter.dealers. Types 0 and 2, and any other value, pass
 * that dealer to the owning fragment's view model through selectCenter. Types 1 and 3 hand it to
 * onDealerItemClick instead. The adapter's listener must be assigned before any click arrives.
 */
package unnamed;

import android.view.View;

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel;

import kotlin.jvm.internal.Intrinsics;

public final class DealerClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch: 1 and 3 forward the dealer to the listener, and every other value
     * selects it on the view model.
     */
    public final int type;
    public final DealerCentersAdapter adapter;
    /**
     * Index into the adapter's dealers list, captured when the listener is built and not refreshed
     * if the list changes later.
     */
    public final int position;

    /**
     * The argument order is adapter, position, type, while the fields are assigned type first.
     */
    public DealerClickListener(DealerCentersAdapter dealerAdapter, int i, int i2) {
        this.type = i2;
        this.adapter = dealerAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DealerCentersFragment items;
        switch (this.type) {
            case 0:
                DealerCentersAdapter adapter1 = this.adapter;
                // Throws if the listener was built with a null adapter, before the adapter is
                // used.
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                DealerItemClickListener listener1 = adapter1.dealerItemClickListener;
                // An unset listener fails here with UninitializedPropertyAccessException. The
                // throw null after it is unreachable and only ends the branch for the compiler.
                if (listener1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dealerItemClickListener");
                    throw null;
                }
                Object item1 = adapter1.dealers.get(this.position);
                // Throws a NullPointerException if the list holds null at this position, so the
                // cast below never sees null.
                Intrinsics.checkNotNullExpressionValue(item1, "get(...)");
                DealerCenterModel dealerCenterModel = (DealerCenterModel) item1;
                // The click is routed through the fragment the listener belongs to, not through
                // onDealerItemClick.
                items = listener1.fragment;
                items.getViewModel().selectCenter(dealerCenterModel);
                return;
            case 1:
                DealerCentersAdapter adapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                DealerItemClickListener listener2 = adapter2.dealerItemClickListener;
                if (listener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dealerItemClickListener");
                    throw null;
                }
                Object item2 = adapter2.dealers.get(this.position);
                Intrinsics.checkNotNullExpressionValue(item2, "get(...)");
                DealerCenterModel dealerCenterModel2 = (DealerCenterModel) item2;
                // Unlike case 0, the dealer is handed to the listener itself, which decides what
                // to do with it.
                listener2.onDealerItemClick(dealerCenterModel2);
                return;
            case 2:
                DealerCentersAdapter adapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(adapter3, "this$0");
                DealerItemClickListener listener3 = adapter3.dealerItemClickListener;
                if (listener3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dealerItemClickListener");
                    throw null;
                }
                Object item3 = adapter3.dealers.get(this.position);
                Intrinsics.checkNotNullExpressionValue(item3, "get(...)");
                DealerCenterModel dealerCenterModel3 = (DealerCenterModel) item3;
                items = listener3.fragment;
                items.getViewModel().selectCenter(dealerCenterModel3);
                return;
            case 3:
                DealerCentersAdapter adapter4 = this.adapter;
                Intrinsics.checkNotNullParameter(adapter4, "this$0");
                DealerItemClickListener listener4 = adapter4.dealerItemClickListener;
                if (listener4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dealerItemClickListener");
                    throw null;
                }
                Object item4 = adapter4.dealers.get(this.position);
                Intrinsics.checkNotNullExpressionValue(item4, "get(...)");
                DealerCenterModel dealerCenterModel4 = (DealerCenterModel) item4;
                listener4.onDealerItemClick(dealerCenterModel4);
                return;
            // Values other than 0 through 3 fall back to the same action as cases 0 and 2.
            default:
                DealerCentersAdapter adapter5 = this.adapter;
                Intrinsics.checkNotNullParameter(adapter5, "this$0");
                DealerItemClickListener listener5 = adapter5.dealerItemClickListener;
                if (listener5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dealerItemClickListener");
                    throw null;
                }
                Object item5 = adapter5.dealers.get(this.position);
                Intrinsics.checkNotNullExpressionValue(item5, "get(...)");
                DealerCenterModel dealerCenterModel5 = (DealerCenterModel) item5;
                items = listener5.fragment;
                items.getViewModel().selectCenter(dealerCenterModel5);
                return;
        }
    }
}
