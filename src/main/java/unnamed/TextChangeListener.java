package unnamed;

/** Told before and after the text of a TextInputPresenter's input changes. */
public interface TextChangeListener {
    void onBeforeTextChanged();

    void onAfterTextChanged();
}
