/*
 * A Runnable bound to a RecyclerView, whose kind picks one of two jobs. Kind 0 checks the view's
 * y, w and B flags and then sets A, calls l(), or requests a layout. Any other kind starts the
 * pending work of the DefaultItemAnimator held in Q. Removals fade out at once, and the changes
 * and additions lists are copied into batches started immediately or after the removal duration.
 * The pendingHolders batch goes last, delayed past the earlier groups, after which r0 is cleared.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class LayoutRunner implements Runnable {

    /**
     * 0 runs the layout check; any other value runs the animator job.
     */
    public final int kind;
    public final RecyclerView recyclerView;

    public LayoutRunner(int i, RecyclerView recyclerView) {
        this.kind = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RecyclerView recyclerView = this.recyclerView;
        switch (i) {
            case 0:
                // Nothing happens unless y is set and no layout is already requested.
                if (recyclerView.y && !recyclerView.isLayoutRequested()) {
                    // With w set, B decides between marking A and calling l() now; without w, a
                    // full requestLayout is made instead.
                    if (recyclerView.w) {
                        if (recyclerView.B) {
                            recyclerView.A = true;
                            break;
                        } else {
                            recyclerView.l();
                            break;
                        }
                    } else {
                        recyclerView.requestLayout();
                        break;
                    }
                }
                break;
            default:
                // Q may be null, in which case only r0 is reset.
                AnimatorBase defAnimator = recyclerView.Q;
                if (defAnimator != null) {
                    DefaultItemAnimator animator = (DefaultItemAnimator) defAnimator;
                    ArrayList removals = animator.h;
                    boolean hasRemovals = !removals.isEmpty();
                    ArrayList changes = animator.j;
                    boolean hasChanges = !changes.isEmpty();
                    ArrayList additions = animator.k;
                    boolean hasAdditions = !additions.isEmpty();
                    ArrayList pendingHolders = animator.i;
                    boolean hasPendingHolders = !pendingHolders.isEmpty();
                    // Skips all scheduling when all four lists are empty.
                    if (hasRemovals || hasChanges || hasPendingHolders || hasAdditions) {
                        Iterator it = removals.iterator();
                        // d is both the fade length for each removal and the delay given to the
                        // changes and additions batches when any removal was started.
                        long duration = animator.d;
                        while (it.hasNext()) {
                            BaseViewHolder holder = (BaseViewHolder) it.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator viewAnimator = view.animate();
                            // Each holder is added to q before its fade starts; its
                            // ItemAnimatorListener receives the animator, holder, property
                            // animator and view.
                            animator.q.add(holder);
                            viewAnimator.setDuration(duration).alpha(0.0f).setListener(new ItemAnimatorListener(animator, holder, viewAnimator, view)).start();
                        }
                        // Each source list is cleared once copied, so a later run does not start
                        // the same entries again, while the batch copies kept in m, n and l stay
                        // with their PendingRunnable.
                        removals.clear();
                        if (hasChanges) {
                            // Changes are copied into a new batch registered in m and handed to
                            // PendingRunnable in mode 0.
                            ArrayList batch = new ArrayList();
                            batch.addAll(changes);
                            animator.m.add(batch);
                            changes.clear();
                            PendingRunnable pendingRunnable = new PendingRunnable(animator, batch, 0);
                            // Because hasChanges guarantees a non-empty batch, get(0) is safe. The
                            // runnable is posted on that first item view with delay d after
                            // removals, otherwise run at once.
                            if (hasRemovals) {
                                View firstView = ((ChangeInfoHolder) batch.get(0)).holder.itemView;
                                WeakHashMap viewMap = ViewCompatTags.viewMap;
                                ViewCompat.n(firstView, pendingRunnable, duration);
                            } else {
                                pendingRunnable.run();
                            }
                        }
                        if (hasAdditions) {
                            // Same pattern for additions: the batch goes into n, PendingRunnable
                            // uses mode 1, and it waits d only when removals were started.
                            ArrayList batch = new ArrayList();
                            batch.addAll(additions);
                            animator.n.add(batch);
                            additions.clear();
                            PendingRunnable pendingRunnable = new PendingRunnable(animator, batch, 1);
                            if (hasRemovals) {
                                View firstView = ((AddInfoHolder) batch.get(0)).holder.itemView;
                                WeakHashMap viewMap = ViewCompatTags.viewMap;
                                ViewCompat.n(firstView, pendingRunnable, duration);
                            } else {
                                pendingRunnable.run();
                            }
                        }
                        // pendingHolders form the last batch, in l with mode 2, and run at once
                        // only if no other group was started.
                        if (hasPendingHolders) {
                            ArrayList batch = new ArrayList();
                            batch.addAll(pendingHolders);
                            animator.l.add(batch);
                            pendingHolders.clear();
                            PendingRunnable pendingRunnable = new PendingRunnable(animator, batch, 2);
                            if (hasRemovals || hasChanges || hasAdditions) {
                                // The delay is d if removals ran, plus the larger of e (if changes
                                // ran) and f (if additions ran). With d=120, e=250, f=120 and all
                                // three present it is 120+250=370; with only additions it is
                                // 0+120=120.
                                long delay = (hasRemovals ? duration : 0L) + Math.max(hasChanges ? animator.e : 0L, hasAdditions ? animator.f : 0L);
                                View firstView = ((BaseViewHolder) batch.get(0)).itemView;
                                WeakHashMap viewMap = ViewCompatTags.viewMap;
                                ViewCompat.n(firstView, pendingRunnable, delay);
                            } else {
                                pendingRunnable.run();
                            }
                        }
                    }
                }
                // Reset on every animator run, even when Q is null or nothing was pending.
                recyclerView.r0 = false;
                break;
        }
    }
}
