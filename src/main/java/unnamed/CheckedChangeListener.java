package unnamed;

/**
 * Told when a button of a single-choice group is checked or unchecked (ThemeModeListener on the
 * theme dialog's mode buttons).
 */
public interface CheckedChangeListener {
    void onModeChanged(int modeId, boolean isChecked);
}
