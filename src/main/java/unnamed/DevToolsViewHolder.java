package unnamed;

/** A row holder keeping the row's binding; the item view is the binding's root. */
public final class DevToolsViewHolder extends BaseViewHolder {
    public final InflaterHolder binding;

    public DevToolsViewHolder(InflaterHolder binding) {
        super(binding.rootView());
        this.binding = binding;
    }
}
