package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity;

/**
 * The lost-and-found form's picker results (LostAndFoundClickListener2): kind 0 takes the time
 * picker's "HH:mm", kind 1 the date picker's "dd/MM/yyyy". The picked value fills its field and is
 * kept on the activity, where the form's check that the time is not in the future reads it.
 */
public final class LostAndFoundResultListener implements FragmentResultListener {
    public final LostAndFoundActivity activity;
    public final LostAndFoundBinding binding;
    public final int kind;

    public LostAndFoundResultListener(LostAndFoundActivity activity, LostAndFoundBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (kind == 0) {
            String time = result.getString("bundle_time_picker_time", "");
            binding.timeEditText.setText(time);
            activity.selectedTime = time;
        } else {
            String date = result.getString("bundle_date_picker_date", "");
            binding.dateEditText.setText(date);
            activity.selectedDate = date;
        }
    }
}
