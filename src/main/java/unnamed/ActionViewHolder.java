package unnamed;

public final class ActionViewHolder extends BaseViewHolder {
    public ActionViewHolder(ActivitySubsTypeSelectBinding binding) {
        super(binding.getRootView());
    }

    public ActionViewHolder(FragmentDealerCenterListBinding binding) {
        super(binding.getRootView());
    }
}
