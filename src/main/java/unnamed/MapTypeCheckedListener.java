package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evsaro.coreapp.R;

/**
 * Keeps the map type dialog's choice as its buttons are checked: standard 1, satellite 2, hybrid 4
 * (GoogleMap's MAP_TYPE values). The close button hands the choice on.
 */
public final class MapTypeCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final DialogSelectMapLayerBinding binding;
    public final MapTypeDialog dialog;

    public MapTypeCheckedListener(DialogSelectMapLayerBinding binding, MapTypeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        if (checkedId == R.id.standart) {
            this.dialog.currentMapType = 1;
        } else if (checkedId == R.id.satellite) {
            this.dialog.currentMapType = 2;
        } else if (checkedId == R.id.hybrid) {
            this.dialog.currentMapType = 4;
        }
    }
}
