/*
 * Click handler that forwards one bus item to the adapter's listener through onBusSelected,
 * holding the adapter, the item and a type tag. Type 1 and every other type value end in the same
 * onBusSelected call with the same item.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BusModelClickListener
implements View.OnClickListener {
    public final int type;
    public final BusViewPagerAdapter host;
    public final BusItem busModel;

    public BusModelClickListener(BusViewPagerAdapter busViewPagerAdapter, BusItem busModel, int n2) {
        this.type = n2;
        this.host = busViewPagerAdapter;
        this.busModel = busModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                BusViewPagerAdapter this$0 = this.host;
                // These checks throw NullPointerException naming the captured value if the adapter
                // or the item is null, before the listener is reached.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BusItem busItem = this.busModel;
                Intrinsics.checkNotNullParameter(busItem, "$busModel");
                this$0.listener.onBusSelected(busItem);
                return;
            }
            case 1: 
        }
        BusViewPagerAdapter this$1 = this.host;
        Intrinsics.checkNotNullParameter(this$1, "this$0");
        BusItem busItem = this.busModel;
        Intrinsics.checkNotNullParameter(busItem, "$busModel");
        this$1.listener.onBusSelected(busItem);
    }
}
