/*
 * Forwards the edit text's before-change and after-change callbacks to the presenter's text
 * listener, dropping the edit details. The listener is fetched again for each event.
 */
package unnamed;

import android.text.Editable;

public final class EditTextWatcher extends SimpleTextWatcher {
    public final TextInputPresenter presenter;

    public EditTextWatcher(TextInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.presenter.getTextListener().onAfterTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.presenter.getTextListener().onBeforeTextChanged();
    }
}
