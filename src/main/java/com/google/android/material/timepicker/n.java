/*
 * Click listener that forwards the clicked view's R.id.selection_type tag as an Integer, with a
 * choosing the receiver. For 0 it goes to the TimePickerView's IndexCallback C; for any other
 * value it goes to l's c method.
 */
package com.google.android.material.timepicker;

import android.view.View;

import com.google.android.material.R;

import unnamed.IndexCallback;

public final class n implements View.OnClickListener {
    public final int a;
    public final Object b;

    public n(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                IndexCallback indexCallback = ((TimePickerView) obj).C;
                // If no callback is set on the TimePickerView, the click is dropped.
                if (indexCallback != null) {
                    indexCallback.onIndexChanged((Integer) view.getTag(R.id.selection_type));
                    return;
                }
                return;
            default:
                ((l) obj).c((Integer) view.getTag(R.id.selection_type));
                return;
        }
    }
}
