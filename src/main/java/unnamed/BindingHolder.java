/*
 * Wraps a list item binding and hands its root view to the base holder.
 */
package unnamed;

public final class BindingHolder extends BaseViewHolder {

    public final ListItemBinding binding;

    public BindingHolder(ListItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
