package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class ScheduleHourViewHolder extends BaseViewHolder {
    public final SingleButtonBinding binding;

    public ScheduleHourViewHolder(SingleButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
