/*
 * Input filter that sends text entered into a TextView through EmojiProcessor, depending on the
 * processor's load state. In edit mode and in states other than 0, 1 and 3, the text passes
 * through unchanged. In state 1 the inserted range is processed. States 0 and 3 register an
 * EmojiTextViewInitCallback, created only once, and pass the text through.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewInputFilter implements InputFilter {
    public EmojiTextViewInitCallback callback;

    public final TextView textView;

    public TextViewInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return charSequence;
        }
        int loadState = EmojiProcessor.get().getLoadState();
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return charSequence;
                }
            } else {
                // Skips processing only when nothing is replaced in an empty destination and the
                // source is the view's own current text object.
                boolean shouldProcess = dend != 0 || dstart != 0 || spanned.length() != 0 || charSequence != textView.getText();
                if (shouldProcess && charSequence != null) {
                    if (start != 0 || end != charSequence.length()) {
                        // Only the inserted range is processed; for example, start 2 and end 5
                        // keep three characters.
                        charSequence = charSequence.subSequence(start, end);
                    }
                    return EmojiProcessor.get().process(0, charSequence.length(), charSequence);
                }
                return charSequence;
            }
        }
        EmojiProcessor processor = EmojiProcessor.get();
        // Created once and reused, so repeated filter calls register the same callback object.
        if (this.callback == null) {
            this.callback = new EmojiTextViewInitCallback(textView, this);
        }
        processor.registerInitCallback(this.callback);
        return charSequence;
    }
}
