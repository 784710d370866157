package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Iterator;
import java.util.List;

public final class MapTypeDialog extends androidx.fragment.app.f {
    public static final int DEFAULT_VALUE = 0;
    public final int mapType;
    public final IntCallback callback;
    /**
     * This starts equal to the map type given at construction.
     */
    public int currentMapType;
    public final SynchronizedLazy binding;

    public MapTypeDialog(int i, IntCallback callback) {
        super();
        this.mapType = i;
        this.callback = callback;
        this.currentMapType = i;
        // The binding is built once, on first getValue.
        this.binding = CoroutineBuilders.s(new BackAction(this, 16));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MapLayerBinding binding = (MapLayerBinding) this.binding.getValue();
        FrameLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        IntentExtras.setupDialog(this);
        MapLayerBinding binding = (MapLayerBinding) this.binding.getValue();
        // The listener is registered before the preselection below, so any notification that the
        // check triggers reaches it.
        binding.toggleGroup.c.add(new MapTypeCheckedListener(binding, this));
        binding.closeButton.setOnClickListener(new ClickDispatcher(this, 4));
        int i = this.mapType;
        MaterialButtonToggleGroup toggleGroup = binding.toggleGroup;
        // Type 1 checks standart, 2 checks satellite and 4 checks hybrid. Any other value leaves
        // no button checked.
        if (i != 1) {
            if (i != 2) {
                if (i == 4) {
                    toggleGroup.b(R.id.hybrid, true);
                }
            } else {
                toggleGroup.b(R.id.satellite, true);
            }
        } else {
            toggleGroup.b(R.id.standart, true);
        }
    }

    /**
     * The dialog is shown only if no fragment tagged "DialogSelectMapLayer" is currently added. A
     * matching fragment that is not added does not block a new one.
     */
    public final void showDialogOnce(androidx.fragment.app.p fragmentManager) {
        Fragment fragment;
        List fragments = fragmentManager.F();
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
        // The tag must equal the one searched above, or duplicates are no longer detected.
        super.show(fragmentManager, "DialogSelectMapLayer");
    }
}
