/*
 * Carries one pending update for a hy1 node. c() compares the owner's P() with expectedState and
 * returns null on a match or fy1.a otherwise. b() then swaps this handle out of the affected
 * node's atomic field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NodeRemovalHandle extends wg {

    public final uq1 owner;

    public final Object expectedState;

    public final hy1 newNode;

    public hy1 oldNext;

    public NodeRemovalHandle(hy1 node, uq1 sync, Object obj) {
        this.owner = sync;
        this.expectedState = obj;
        this.newNode = node;
    }

    // Replaces this operation on the affected node with either the new node or the old successor.
    @Override
    public final void b(Object obj, Object obj2) {
        hy1 affected = (hy1) obj;
        boolean replaced = false;
        // A null second argument means success, which installs newNode; otherwise the saved
        // oldNext is put back.
        boolean succeeded = obj2 == null;
        hy1 update = succeeded ? this.newNode : this.oldNext;
        if (update != null) {
            AtomicReferenceFieldUpdater updater = hy1.a;
            do {
                if (updater.compareAndSet(affected, this, update)) {
                    replaced = true;
                    break;
                }
            } while (updater.get(affected) == this);
            if (replaced && succeeded) {
                hy1 next = this.oldNext;
                wf4.b0(next);
                this.newNode.g(next);
            }
        }
    }

    @Override
    public final vx4 c(Object obj) {
        return this.owner.P() == this.expectedState ? null : fy1.a;
    }
}
