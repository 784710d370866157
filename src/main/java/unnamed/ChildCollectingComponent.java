/*
 * Keeps a list of child vb0 objects beside its own vb0 behaviour: D empties the list before
 * delegating, and G runs on itself first and then passes the same argument to each child in list
 * order.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildCollectingComponent extends vb0 {
    public ArrayList children = new ArrayList();

    @Override
    public void D() {
        this.children.clear();
        super.D();
    }

    public abstract void R();

    @Override
    public final void G(qr cache) {
        super.G(cache);
        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            vb0 child = (vb0) this.children.get(i);
            child.G(cache);
        }

    }
}
