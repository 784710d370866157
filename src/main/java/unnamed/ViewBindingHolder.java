/*
 * View holder that wraps a RowBinding and uses its container as the item view.
 */
package unnamed;

public final class ViewBindingHolder extends BaseViewHolder {
    public final RowBinding binding;

    public ViewBindingHolder(RowBinding btx) {
        super(btx.container);
        this.binding = btx;
    }
}
