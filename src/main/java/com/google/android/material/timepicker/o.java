/*
 * Gesture listener that turns a double tap on the TimePickerView into calls on its tap target D,
 * cast to e.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.ClockTapTarget;

public final class o extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public o(TimePickerView timePickerView) {
        this.a = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ClockTapTarget clockTapTarget = this.a.D;
        // Returning false leaves the double tap unhandled when no target is set; the true below
        // consumes it.
        if (clockTapTarget == null) {
            return false;
        }
        e eVar = (e) clockTapTarget;
        eVar.z = 1;
        eVar.r(eVar.x);
        eVar.h.b();
        return true;
    }
}
