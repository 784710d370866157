package unnamed;

public final class LinearLayoutWrapper extends BaseViewHolder {
    public final PriceItemBinding binding;

    public LinearLayoutWrapper(PriceItemBinding fragmentDealerCenterListBinding) {
        // The row's root is the price item's LinearLayoutCompat.
        super(fragmentDealerCenterListBinding.getRoot());
        this.binding = fragmentDealerCenterListBinding;
    }
}
