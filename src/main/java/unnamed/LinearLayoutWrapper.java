package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearLayoutWrapper extends BaseViewHolder {
    public final FragmentDealerCenterListBinding binding;

    public LinearLayoutWrapper(FragmentDealerCenterListBinding fragmentDealerCenterListBinding) {
        LinearLayoutCompat linearLayoutCompat;
        // Type 10 and every other type cast root the same way. A root that is not a
        // LinearLayoutCompat throws ClassCastException.
        switch (fragmentDealerCenterListBinding.type) {
            case 10: {
                linearLayoutCompat = (LinearLayoutCompat) fragmentDealerCenterListBinding.root;
                break;
            }
            default: {
                linearLayoutCompat = (LinearLayoutCompat) fragmentDealerCenterListBinding.root;
                break;
            }
        }
        super(linearLayoutCompat);
        this.binding = fragmentDealerCenterListBinding;
    }
}
