/*
 * View holder built on a binding's root view, keeping the binding so its child views stay
 * reachable.
 */
package unnamed;

public final class BindingViewHolder2 extends BaseViewHolder {
    public final InflaterHolder binding;

    public BindingViewHolder2(InflaterHolder inflaterHolder) {
        super(inflaterHolder.rootView());
        this.binding = inflaterHolder;
    }
}
