/*
 * Times finger releases for a ClearableController: each release calls onTap, then sets
 * doubleTapPending and records the release time.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements View.OnTouchListener {
    public final ClearableController host;

    public DoubleTapListener(ClearableController clearableController) {
        this.host = clearableController;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ClearableController clearableController2 = this.host;
        clearableController2.getClass();
        // Action 1 is ACTION_UP; any other action returns false at once.
        if (!(motionEvent.getAction() == 1)) {
            return false;
        }

        long lastTapTime = clearableController2.lastTapTime;

        long currentTimeMillis = System.currentTimeMillis();

        long longValue =
                currentTimeMillis - lastTapTime;

        // A release more than 300 ms after the previous one starts over
        boolean z;
        // A negative gap also starts over. For example, a 250 ms gap keeps the flag set when onTap
        // runs, while a 400 ms gap clears it first.
        if (longValue >= 0 && longValue <= 300) {
            z = false;
        } else {
            z = true;
        }

        if (z) {
            clearableController2.doubleTapPending = false;
        }

        clearableController2.onTap();
        clearableController2.doubleTapPending = true;
        clearableController2.lastTapTime = System.currentTimeMillis();
        // Returning false leaves the event unconsumed, so the view still receives it.
        return false;
    }
}
