/*
 * Tracks layout progress through adapter positions: the current position, the direction to step
 * in, and the layout extents. getNextView serves views from the scrap list when one is set, or
 * otherwise from the recycler, and moves currentPosition on to the next position to lay out.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutCursor {
    public int layoutDirection;

    public boolean shouldLayout = true;

    public int available;

    public int extra;

    public int offset;

    public boolean infinite;

    public int index = 0;

    public int currentPosition;

    public int itemDirection;

    public int startLine = 0;

    public int endLine = 0;

    public List scrapList = null;

    public void updateCurrentPosition(View failedView) {
        int size = scrapList.size();
        int target = Integer.MAX_VALUE;
        View recoveryTarget = null;
        for (int iter = 0; iter < size; iter++) {
            View itemView = ((BaseViewHolder) scrapList.get(iter)).itemView;
            DecorLayoutParams lp = (DecorLayoutParams) itemView.getLayoutParams();
            if (itemView == failedView || lp.isRemoved()) {
                continue;
            }
            // Distance ahead of currentPosition in itemDirection; items behind it give a negative
            // diff and are skipped. For example, position 4 with direction -1 and scrap at 5, 3
            // and 2 gives diffs -1, 1 and 2, so 3 is chosen.
            int diff = (lp.getPosition() - this.currentPosition) * this.itemDirection;
            if (diff < 0 || diff >= target) {
                continue;
            }
            target = diff;
            recoveryTarget = itemView;
            // No item can be closer than one exactly at currentPosition, so the scan stops.
            if (diff == 0) {
                break;
            }
        }
        if (recoveryTarget == null) {
            // Set to -1 when no scrap item lies ahead.
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((DecorLayoutParams) recoveryTarget.getLayoutParams()).getPosition();
        }
    }

    public View getNextView(ViewRecycler recycler) {
        List scrapList = this.scrapList;
        // When a scrap list is set, views come only from it, and a miss returns null without
        // falling back to the recycler.
        if (scrapList != null) {
            int size = scrapList.size();
            for (int iter = 0; iter < size; iter++) {
                View itemView = ((BaseViewHolder) this.scrapList.get(iter)).itemView;
                DecorLayoutParams lp = (DecorLayoutParams) itemView.getLayoutParams();
                if (lp.isRemoved() || this.currentPosition != lp.getPosition()) {
                    continue;
                }
                // Moves currentPosition to the nearest remaining scrap item ahead, skipping the
                // view being returned.
                updateCurrentPosition(itemView);
                return itemView;
            }
            return null;
        }
        View view = recycler.getViewForPosition(this.currentPosition);
        // The recycler path always advances by exactly one step in itemDirection.
        this.currentPosition += this.itemDirection;
        return view;
    }
}
