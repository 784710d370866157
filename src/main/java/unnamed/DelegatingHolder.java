/*
 * Row holder that hands the ItemNfcTariffBinding root to the base holder and keeps the binding so
 * its views can be reached.
 */
package unnamed;

public final class DelegatingHolder extends BaseViewHolder {
    public final ItemNfcTariffBinding binding;

    public DelegatingHolder(ItemNfcTariffBinding activitySubsTypeSelectBinding) {
        super(activitySubsTypeSelectBinding.getRoot());
        this.binding = activitySubsTypeSelectBinding;
    }
}
