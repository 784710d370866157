package unnamed;

/** A text input that hands its edits to its current listener (EditTextWatcher asks for it on every edit). */
public interface TextInputPresenter {
    TextChangeListener getTextListener();
}
