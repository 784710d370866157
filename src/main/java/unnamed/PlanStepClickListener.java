package unnamed;

import android.view.View;

/**
 * A step row's click: hands the row's leg to the adapter's trip listener, which shows it on the
 * planner's map. kind tells the row (0 bus, 1 tram, 2 walk); every kind does the same.
 */
public final class PlanStepClickListener implements View.OnClickListener {
    public final PlanStepAdapter2 adapter;
    public final Leg leg;
    public final int kind;

    public PlanStepClickListener(PlanStepAdapter2 adapter, Leg leg, int kind) {
        this.adapter = adapter;
        this.leg = leg;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.handleEvent(this.leg);
    }
}
