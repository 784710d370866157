/*
 * Click handler for the lost-and-found screen, whose action is chosen by kind. Kind 0 opens a time
 * picker, 1 a date picker, and any other value slides in a SelectListFragment of routes. Each
 * branch registers a fragment result listener on the activity's FragmentManager, with the activity
 * as lifecycle owner, before showing its picker. The chosen value then returns through that
 * listener together with the same binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity;
import com.evsaro.baseapp.ui.common.selectlist.SelectListFragment;
import com.evsaro.baseapp.ui.common.selectlist.SelectListType;
import com.evsaro.coreapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class LostAndFoundClickListener2 implements View.OnClickListener {

    public final LostAndFoundActivity activity;

    public final LostAndFoundBinding item;

    public LostAndFoundClickListener2(LostAndFoundActivity lostAndFoundActivity, LostAndFoundBinding lostAndFoundBinding, int i)
    {
        this.kind = i;
        this.activity = lostAndFoundActivity;
        this.item = lostAndFoundBinding;
    }

    public final int kind;

    @Override
    public final void onClick(View view) {
        int lastLocation;

        lastLocation  = kind;
        switch(lastLocation) {
            case 0:
                LostAndFoundActivity activity2 = activity;
                LostAndFoundBinding lostbinding = item;
                lastLocation = LostAndFoundActivity.NO_REQUEST;
                // These checks throw if the captured activity or binding is null.
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(lostbinding, "$this_with");
                TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
                FragmentManager lostandfoundtime = activity2.getSupportFragmentManager();
                // The listener's int argument differs per branch: 0 for the time result key, 1 for
                // the date key.
                LostAndFoundResultListener lostandfoundresultlistener = new LostAndFoundResultListener(activity2, lostbinding, 0);
                // Registering for the same key again replaces the earlier listener, so repeated
                // clicks do not stack callbacks.
                lostandfoundtime.setFragmentResultListener("result_time_picker_time", activity2, lostandfoundresultlistener);

                timePickerDialogFragment.show(activity2.getSupportFragmentManager(), "AsisTimePicker");
                return;

            // Any kind other than 0 or 1 lands here. Its place before case 1 does not matter,
            // since each branch ends with return or break.
            default:
                activity2 =  activity;
                lostbinding = item;
                lastLocation = LostAndFoundActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(lostbinding, "$this_with");
                int defaultPosition = SelectListFragment.DEFAULT_POSITION;
                SelectListType.Route route = SelectListType.Route.INSTANCE ;
                // The route choice passes through SelectResultCallback, which only wraps this
                // MultiCaseCallback holding the binding and activity.
                MultiCaseCallback multicasecallback = new MultiCaseCallback(3, lostbinding, activity2);
                Bundle bundle = new Bundle();
                // The list type reaches the fragment as a parcelable argument under this key.
                bundle.putParcelable("com.evsaro.baseapp.ui.common.selectlist_list_type", route);
                SelectResultCallback selectresultcallback = new SelectResultCallback(6, multicasecallback);
                FragmentManager lostandfoundpicker = activity2.getSupportFragmentManager();
                lostandfoundpicker.setFragmentResultListener("com.evsaro.baseapp.ui.common.selectlist_request_key", activity2, selectresultcallback);
                FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                int animSlideInRight = R.anim.anim_slide_in_right;
                int animSlideOutRight = R.anim.anim_slide_out_right;
                // The same pair is reused for pop animations, so backing out slides the list back
                // to the right.
                transaction.setCustomAnimations(animSlideInRight, animSlideOutRight, animSlideInRight, animSlideOutRight);
                // On the back stack, so back removes the list rather than leaving the activity.
                transaction.addToBackStack("SelectListFragment");
                // Added over the content view, not replacing anything, so the form stays
                // underneath.
                transaction.add(android.R.id.content, SelectListFragment.class, bundle);
                transaction.commit();
                return;

            case 1:
                activity2 =  activity;
                lostbinding = item;
                lastLocation = LostAndFoundActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(lostbinding, "$this_with");
                DatePickerFragment datepickfragment = new DatePickerFragment();
                FragmentManager datepickerfrag = activity2.getSupportFragmentManager();
                LostAndFoundResultListener datepickfiladel = new LostAndFoundResultListener(activity2, lostbinding, 1);
                datepickerfrag.setFragmentResultListener("result_date_picker_date", activity2, datepickfiladel);
                FragmentManager datePickerManager = activity2.getSupportFragmentManager();
                // Throws if the activity returned no FragmentManager.
                Intrinsics.checkNotNullExpressionValue(datePickerManager, "getSupportFragmentManager(...)");
                DatePickerFragment.showDatePicker(datepickfragment, datePickerManager);
                break;
        }
    }

}
