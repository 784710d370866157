package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.evsaro.coreapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Asks whether a map point is the trip's start or end point. Each button passes its label to
 * DispatchClickListener2 (type 2), which hands the point to onClickListener's planner screen.
 * onClickListener must be set before the dialog is shown.
 */
public final class PlannerPointDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    public PlannerPointListener onClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int label : new int[] {R.string.start_point, R.string.end_point}) {
            MaterialButton button = new MaterialButton(requireContext());
            button.setText(label);
            button.setOnClickListener(new DispatchClickListener2(2, this, getString(label)));
            layout.addView(button);
        }
        return layout;
    }
}
