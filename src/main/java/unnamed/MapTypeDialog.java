/*
 * Full-screen transparent dialog whose view comes from a lazily built binding. onViewCreated wires
 * a MapTypeCheckedListener to the toggle group and a ClickDispatcher to the okay button, then
 * preselects the toggle for the starting map type. showDialogOnce shows the dialog under a fixed
 * tag unless a fragment with that tag is already added.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MapTypeDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public final int mapType;
    public final IntCallback callback;
    /**
     * Starts equal to mapType, which keeps the initial value for the dialog's whole lifetime.
     */
    public int currentMapType;
    public final Lazy binding;

    /**
     * The framework needs this no-argument form to recreate the fragment. It uses type 0 and a
     * callback that ignores its argument; 0 matches no toggle, so nothing starts checked.
     */
    public MapTypeDialog() {
        this(DEFAULT_VALUE, type -> { });
    }

    public MapTypeDialog(int i, IntCallback callback) {
        super();
        this.mapType = i;
        this.callback = callback;
        this.currentMapType = i;
        // The binding is created on the first getValue, so onCreateView and onViewCreated share
        // one instance.
        this.binding = LazyKt.lazy(new BackAction(this, 16));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogSelectMapLayerBinding binding = (DialogSelectMapLayerBinding) this.binding.getValue();
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Stretches the window to match its parent in both directions and gives it a transparent
        // background; this is skipped when there is no dialog or window yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        DialogSelectMapLayerBinding binding = (DialogSelectMapLayerBinding) this.binding.getValue();
        binding.toggleButtons.addOnButtonCheckedListener(new MapTypeCheckedListener(binding, this));
        binding.okayButton.setOnClickListener(new ClickDispatcher(this, 4));
        // Codes map to toggles as 1 to standart, 2 to satellite and 4 to hybrid; any other value,
        // such as 0 or 3, leaves the group unchecked.
        int i = this.mapType;
        MaterialButtonToggleGroup toggleGroup = binding.toggleButtons;
        if (i != 1) {
            if (i != 2) {
                if (i == 4) {
                    toggleGroup.check(R.id.hybrid);
                }
            } else {
                toggleGroup.check(R.id.satellite);
            }
        } else {
            toggleGroup.check(R.id.standart);
        }
    }

    /**
     * Looks for a fragment tagged DialogSelectMapLayer and returns without showing if that
     * fragment is added, so a second call while the first dialog is attached does not stack
     * another one. A match that is not added does not block a new show.
     */
    public final void showDialogOnce(FragmentManager fragmentManager) {
        Fragment fragment;
        List fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterator iterator = ((Iterable) fragments).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                fragment = null;
                break;
            }
            Object obj = iterator.next();
            if (Intrinsics.areEqual(((Fragment) obj).getTag(), "DialogSelectMapLayer")) {
                fragment = (Fragment) obj;
                break;
            }
        }
        boolean bool = false;
        if (fragment != null) {
            bool = fragment.isAdded();
        }
        if (bool)
            return;
        super.show(fragmentManager, "DialogSelectMapLayer");
    }
}
