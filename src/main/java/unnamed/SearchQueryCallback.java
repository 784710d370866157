/*
 * Two-argument callback that takes a key string and a Bundle. It reads a search query stored under
 * a fixed bundle key and runs a new SmartStationFilter over the SmartStationAdapter with that
 * text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class SearchQueryCallback extends Lambda implements Function2 {
    public final SmartStationAdapter viewModel;

    public SearchQueryCallback(SmartStationAdapter linesViewModel) {
        super(2);
        this.viewModel = linesViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        String str = (String) p0;
        Bundle bundle = (Bundle) p1;
        // The first argument is only null-checked, and the query comes solely from the bundle.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String string = bundle.getString("com.evsaro.baseapp.ui.base_result_search_query");
        // A missing query becomes the empty string, so the filter still runs.
        if (string == null) {
            string = "";
        }

        SmartStationAdapter smartStationAdapter = this.viewModel;
        smartStationAdapter.getClass();
        // A fresh filter object is created on each call and run at once.
        new SmartStationFilter(smartStationAdapter).filter(string);
        return Unit.INSTANCE;
    }
}
