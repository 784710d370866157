/*
 * Lays a full-window, non-interactive text label over each newly created activity whose decor view
 * is a FrameLayout, but only for the environments production and development. Only
 * onActivityCreated acts; the other lifecycle callbacks just reject null arguments. The label's
 * text and colour come from the application held in context.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


public final class DebugInfoOverlay implements Application.ActivityLifecycleCallbacks {
    /**
     * Compared by exact string equality; any other value, including null, adds no label.
     */
    public final String environment;
    public final BaseApplication context;

    public DebugInfoOverlay(String str, BaseApplication baseApplication) {
        this.environment = str;
        this.context = baseApplication;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String str = this.environment;
        if (Intrinsics.areEqual(str, "production") || Intrinsics.areEqual(str, "development")) {
            View decorView = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            // Only a FrameLayout decor view can take the extra child; otherwise the activity is
            // left unchanged.
            if (decorView instanceof FrameLayout) {
                TextView textView = new TextView(activity);
                // Not focusable or clickable, so the label does not take focus or clicks itself.
                textView.setFocusable(false);
                textView.setClickable(false);
                textView.setPadding(20, 20, 20, 20);
                // Strings and colours are read through the application, not the activity.
                Context context = this.context;
                if (Intrinsics.areEqual(str, "production")) {
                    textView.setText(context.getString(R.string.production_debug_info));
                } else if (Intrinsics.areEqual(str, "development")) {
                    textView.setText(context.getString(R.string.development_debug_info));
                }
                textView.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.black_20));
                // 17 is Gravity.CENTER and text alignment 4 is TEXT_ALIGNMENT_CENTER, centring the
                // label both ways.
                textView.setGravity(17);
                textView.setTextAlignment(4);
                // -1 by -1 is MATCH_PARENT in both directions, so the label spans the whole
                // window.
                textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                ((FrameLayout) decorView).addView(textView);
                // Moves the label to the end of the decor view's child order so it draws over the
                // window content.
                textView.bringToFront();
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Unlike the other callbacks, this one also requires a non-null bundle and fails if it is
        // null.
        validateArguments(activity, bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void validateArguments(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }
}
