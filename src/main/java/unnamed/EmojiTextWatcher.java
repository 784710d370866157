/*
 * Watches an EditText and runs emoji processing over each newly inserted span of text once the
 * shared EmojiProcessor has loaded. If loading has not finished, it registers a callback for the
 * field instead. reprocessText later reprocesses the whole text and keeps the cursor or selection
 * where it was.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean emojiDisabled;

    /**
     * When false, onTextChanged ignores every edit.
     */
    public boolean enabled;
    /**
     * Created on first need and then reused, so repeated edits before loading register the same
     * callback object.
     */
    public EmojiInitCallback emojiWatcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.emojiDisabled = false;
        this.enabled = true;
    }

    /**
     * Does work only when result is 1 and the field is still attached to a window. The selection
     * is read before processing and put back afterwards: a range when both ends exist, or a single
     * cursor when only one does.
     */
    public static void reprocessText(EditText editText, int result) {
        if (result != 1 || editText == null
                || !editText.isAttachedToWindow()) {
            return;
        }

        final Editable editable = editText.getEditableText();
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        EmojiProcessor.getInstance().process(0, editable == null ? 0 : editable.length(), editable);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {}

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start,
            final int before, final int after) {
        // in the editor do nothing
        if (editText.isInEditMode()) {
            return;
        }

        // Edits are skipped when the watcher is disabled, or when emoji is not disabled and no
        // processor instance exists yet.
        final boolean notInEditMode = !enabled || (!emojiDisabled && EmojiProcessor.instance == null);

        // Deletions, where before is greater than after, and non-Spannable text are not processed.
        if (notInEditMode || before > after || !(charSequence instanceof Spannable)) {
            return;
        }

        final int load = EmojiProcessor.getInstance().getLoadState();
        switch (load) {
            case 1:
                final Spannable spannable = (Spannable) charSequence;
                // Only the inserted range is processed; for example, inserting 3 characters at
                // start 5 processes 5 to 8.
                EmojiProcessor.getInstance().process(start, start + after, spannable);
                break;
            case 0:
            // States 0 and 3 register the callback, and any other state leaves the edit as it is.
            case 3:
                final EmojiProcessor emojiCompat = EmojiProcessor.getInstance();
                if (emojiWatcher == null) {
                    emojiWatcher = new EmojiInitCallback(editText);
                }
                emojiCompat.registerInitCallback(emojiWatcher);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
