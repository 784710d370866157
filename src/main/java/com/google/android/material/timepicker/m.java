/*
 * Handles a checked-state change on the time picker's period toggle, where a decides what b holds.
 * For 0, b is a TimePickerView whose callback B is cast to h; for any other value, b is an l. Both
 * branches ignore unchecking. Otherwise they set the period to 1 for the PM button id and to 0 for
 * every other id. That period is written to the TimeModel's g, and d is moved by 12 so that it
 * stays below 12 for period 0 and at 12 or above for period 1.
 */
package com.google.android.material.timepicker;

import com.google.android.material.R;

import unnamed.ClockModelCallback;
import unnamed.CheckedChangeListener;

public final class m implements CheckedChangeListener {
    public final int a;
    public final Object b;

    public m(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void a(int i, boolean z) {
        switch (this.a) {
            case 0:
                TimePickerView timePickerView = (TimePickerView) this.b;
                if (!z) {
                    int i2 = TimePickerView.E;
                    timePickerView.getClass();
                    return;
                }
                ClockModelCallback clockModelCallback = timePickerView.B;
                if (clockModelCallback != null) {
                    // Example: with d at 9, checking PM gives period 1, so g becomes 1 and d
                    // becomes 21. Checking AM while d is 15 makes d 3.
                    int period = 1;
                    if (i != R.id.material_clock_period_pm_button) {
                        period = 0;
                    }
                    h hVar = (h) clockModelCallback;
                    TimeModel timeModel = hVar.b;
                    // When the period already equals g, nothing changes, so a repeated check event
                    // cannot shift d twice.
                    if (period != timeModel.g) {
                        timeModel.g = period;
                        int i3 = timeModel.d;
                        // If d already lies in the half that matches the new period, only g is
                        // updated.
                        if (i3 < 12 && period == 1) {
                            timeModel.d = i3 + 12;
                            return;
                        } else if (i3 >= 12 && period == 0) {
                            timeModel.d = i3 - 12;
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                l lVar = (l) this.b;
                lVar.getClass();
                // This is the same update as case 0, but the TimeModel comes straight from l's b,
                // with no callback that could be null.
                if (z) {
                    int period2 = 1;
                    if (i != R.id.material_clock_period_pm_button) {
                        period2 = 0;
                    }
                    TimeModel timeModel2 = lVar.b;
                    if (period2 != timeModel2.g) {
                        timeModel2.g = period2;
                        int i4 = timeModel2.d;
                        if (i4 < 12 && period2 == 1) {
                            timeModel2.d = i4 + 12;
                            return;
                        } else if (i4 >= 12 && period2 == 0) {
                            timeModel2.d = i4 - 12;
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
