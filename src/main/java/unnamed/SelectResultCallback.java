package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function1;

/**
 * A select list's result (SelectListFragment posts the picked row under
 * "com.evsaro.baseapp.ui.common.result_data"), handed to [callback]. [kind] names the list the
 * screen opened (6: the lost-and-found form's route list).
 */
public final class SelectResultCallback implements FragmentResultListener {
    public final int kind;
    public final Function1<Object, ?> callback;

    public SelectResultCallback(int kind, Function1<Object, ?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        Parcelable picked = BundleCompat.getParcelable(result, "com.evsaro.baseapp.ui.common.result_data", Parcelable.class);
        if (picked != null) {
            callback.invoke(picked);
        }
    }
}
