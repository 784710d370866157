/*
 * A Kotlin zero-argument lambda that SmartStationDetailActivity creates with a kind to pick one
 * job. With kind 0, invoke inflates the detail layout and returns its
 * ActivitySmartStationDetailBinding. Any other kind runs perform and returns Unit. perform reads
 * the activity's binding, so the shimmer-swap kind must run after that binding exists.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 inflates the screen's view binding, kind 1 closes the screen and any other
 * kind replaces the loading shimmer with the routes list.
 */
public final class StationDetailLambda extends Lambda implements Function0 {
    public final int kind;
    public final SmartStationDetailActivity activity;

    public StationDetailLambda(SmartStationDetailActivity activity, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called from invoke for every kind except 0.
     */
    public final void perform() {
        switch (kind) {
            case 1:
                activity.finish();
                return;
            default: {
                // The shimmer is removed from the list container, not just hidden, so it leaves
                // the layout; the routes list is then passed to ViewExtensionsKt.show.
                activity.getBinding().listContainer.removeView(activity.getBinding().shimmerLayout);
                RecyclerView routesList = activity.getBinding().routesList;
                Intrinsics.checkNotNullExpressionValue(routesList, "routesList");
                ViewExtensionsKt.show(routesList);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Inflated with no parent and not attached. The root is cast to FrameLayout below,
                // so the layout's root must be one.
                View view = this.activity.getLayoutInflater().inflate(com.evsaro.coreapp.R.layout.activity_smart_station_detail, null, false);
                // Each required child is looked up in turn, and i holds the id just checked, so
                // the exception below names the first one missing.
                int i = com.evsaro.coreapp.R.id.app_bar_content;
                if (((CollapsingToolbarLayout) ViewLookup.findChild(i, view)) != null) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    i = com.evsaro.coreapp.R.id.list_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChild(i, view);
                    if (constraintLayout != null) {
                        i = com.evsaro.coreapp.R.id.mapFragment;
                        if (((FragmentContainerView) ViewLookup.findChild(i, view)) != null) {
                            i = com.evsaro.coreapp.R.id.routes_list;
                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(i, view);
                            if (recyclerView != null) {
                                i = com.evsaro.coreapp.R.id.shimmer_layout;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewLookup.findChild(i, view);
                                if (shimmerFrameLayout != null) {
                                    i = com.evsaro.coreapp.R.id.toolbar;
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChild(i, view);
                                    if (materialToolbar != null) {
                                        i = com.evsaro.coreapp.R.id.top_app_bar_layout;
                                        if (((AppBarLayout) ViewLookup.findChild(i, view)) != null) {
                                            // Reached only when all seven required views were
                                            // found.
                                            return ActivitySmartStationDetailBinding.bind(view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown with the resource name of the missing id; for example, it names the
                // routes list id when only that view is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
            case 1:
                perform();
                // Unit is the Kotlin result of Function0 for kinds other than 0.
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
