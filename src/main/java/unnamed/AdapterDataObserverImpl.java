/*
 * Relays adapter change notifications to one of three targets picked by kind: a RecyclerView for
 * kind 0, a DataSetListener for kind 1 and a DataChangeReceiver for any other value. For kind 0,
 * each range event becomes an op appended to the RecyclerView's UpdateOpQueue, and its type bit is
 * ORed into existingUpdateTypes. triggerUpdate runs only when that op is the first one in the
 * queue. For kind 1 every range event falls back to flushPending, and other kinds pass each event
 * on to onDataChanged without position data.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class AdapterDataObserverImpl extends DataObserverBase {
    /**
     * Chooses the branch in every callback, and each branch casts target to its matching type, so
     * a kind that disagrees with the target fails with ClassCastException.
     */
    public final int kind;
    public final Object target; // RecyclerView (kind 0), DataSetListener (kind 1) or DataChangeReceiver (other kinds)

    public AdapterDataObserverImpl(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public AdapterDataObserverImpl(DataSetListener dataSetListener) {
        this.kind = 1;
        this.target = dataSetListener;
    }

    @Override
    public final void flushPending() {
        // For kind 0 the structure-changed flag is set on l0 before T(true) runs, and
        // requestLayout is skipped whenever the queue still reports pending updates.
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.h(null);
                recyclerView.l0.structureChanged = true;
                recyclerView.T(true);
                UpdateOpQueue helper = recyclerView.d;
                if (helper.hasPendingUpdates()) {
                    return;
                }
                recyclerView.requestLayout();
                return;

            case 1:
                DataSetListener dataSetListener = (DataSetListener) this.target;
                dataSetListener.onDataSetChanged(true);
                return;

            default:
                DataChangeReceiver receiver = (DataChangeReceiver) this.target;
                receiver.onDataChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(Object payload, int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.h(null);
                UpdateOpQueue helper = recyclerView.d;
                // An empty range, such as itemCount 0, queues nothing, leaves existingUpdateTypes
                // unchanged and never reaches triggerUpdate.
                if (itemCount < 1) {
                    helper.getClass();
                    break;
                }
                ArrayList arrayList = helper.pendingUpdates;
                arrayList.add(helper.obtainUpdateOp(payload, 4, positionStart, itemCount));
                // Bits accumulate across a batch, so a change queued after an insert leaves
                // existingUpdateTypes at 1 | 4 = 5.
                helper.existingUpdateTypes = 4 | helper.existingUpdateTypes;
                // Only the op that makes the queue non-empty schedules work: two changes in a row
                // take the size to 1 and then 2, so only the first calls triggerUpdate and the
                // second is only queued.
                if (arrayList.size() != 1) {
                    break;
                }
                triggerUpdate();
                return;

            case 1:
                // The listener branch ignores the range and payload and reports a whole data-set
                // change.
                flushPending();
                break;

            default:
                ((DataChangeReceiver) this.target).onDataChanged();
                break;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.h(null);
                UpdateOpQueue helper = recyclerView.d;
                if (itemCount < 1) {
                    helper.getClass();
                    break;
                }
                ArrayList arrayList = helper.pendingUpdates;
                arrayList.add(helper.obtainUpdateOp(null, 1, positionStart, itemCount));
                helper.existingUpdateTypes = 1 | helper.existingUpdateTypes;
                if (arrayList.size() != 1) {
                    break;
                }
                triggerUpdate();
                return;

            case 1:
                flushPending();
                break;

            default:
                ((DataChangeReceiver) this.target).onDataChanged();
                break;
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.h(null);
                UpdateOpQueue helper = recyclerView.d;
                helper.getClass();
                // A move stores toPosition where other ops store a count; a move from 3 to 3
                // returns before anything is queued, so bit 8 stays unset.
                if (fromPosition == toPosition) {
                    return;
                }
                ArrayList arrayList = helper.pendingUpdates;
                arrayList.add(helper.obtainUpdateOp(null, 8, fromPosition, toPosition));
                helper.existingUpdateTypes = 8 | helper.existingUpdateTypes;
                if (arrayList.size() != 1) {
                    return;
                }
                triggerUpdate();
                return;

            case 1:
                flushPending();
                break;

            default:
                ((DataChangeReceiver) this.target).onDataChanged();
                break;
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.h(null);
                UpdateOpQueue helper = recyclerView.d;
                if (itemCount < 1) {
                    helper.getClass();
                    break;
                }
                ArrayList arrayList = helper.pendingUpdates;
                arrayList.add(helper.obtainUpdateOp(null, 2, positionStart, itemCount));
                // Bit 2 marks removals beside 1 for inserts, 4 for changes and 8 for moves, so the
                // mask records which op types the batch holds.
                helper.existingUpdateTypes = 2 | helper.existingUpdateTypes;
                if (arrayList.size() != 1) {
                    break;
                }
                triggerUpdate();
                return;

            case 1:
                flushPending();
                break;

            default:
                ((DataChangeReceiver) this.target).onDataChanged();
                break;
        }
    }

    /**
     * When E0 is set and both x and w are true, the runnable h is posted for the next animation
     * frame; otherwise E is set and a layout is requested. target is cast to RecyclerView with no
     * kind check, so every caller in this class reaches it from a kind-0 branch.
     */
    public final void triggerUpdate() {
        boolean isEnabled = RecyclerView.E0;
        Object target = this.target;

        if (isEnabled) {
            RecyclerView recyclerView = (RecyclerView) target;
            if (recyclerView.x && recyclerView.w) {
                PendingUpdatesRunnable runnable = recyclerView.h;
                WeakHashMap weakHashMap = ViewCompatTags.viewMap;
                ViewCompatHelper.postOnAnimation(recyclerView, runnable);
                return;
            }
        }
        RecyclerView recyclerView2 = (RecyclerView) target;
        recyclerView2.E = true;
        recyclerView2.requestLayout();
    }
}
