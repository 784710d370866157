/*
 * An initialization callback that pairs a TextView with a kv0 filter. Both are held weakly, so the
 * pending callback keeps neither alive. When it fires, it runs the whole text through zu0.a() and
 * writes it back with the selection kept.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/** Reprocesses the text view's text once initialization finishes, if the filter is still attached. */
public final class jv0 extends xu0 {
    public final WeakReference a;
    public final WeakReference b;

    public jv0(TextView textView, kv0 filter) {
        this.a = new WeakReference<>(textView);
        this.b = new WeakReference<>(filter);
    }

    @Override
    public final void onInitialized() {
        boolean z;
        TextView textView = (TextView) this.a.get();
        InputFilter inputFilter = (InputFilter) this.b.get();
        // Proceeds only if both references survive and the filter is still among the view's
        // filters, compared by identity.
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                z = false;
            } else {
                int i = 0;
                while (true) {
                    if (i >= filters.length) {
                        z = false;
                        break;
                    } else if (filters[i] == inputFilter) {
                        z = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        } else {
            z = false;
        }
        // A view that is not attached to a window is left alone.
        if (!z || !textView.isAttachedToWindow()) {
            return;
        }
        CharSequence text = textView.getText();
        zu0 processor = zu0.a();
        int length = text == null ? 0 : text.length();
        // Processes the full range from 0 to length, and a null text counts as length 0.
        CharSequence processed = processor.f(0, length, text);
        // Getting the same instance back means nothing changed, so setText and its side effects
        // are skipped.
        if (text == processed) {
            return;
        }
        // The selection is read from the processed text before setText and reapplied after it; if
        // only one end is set, the cursor collapses to that end.
        int selectionStart = Selection.getSelectionStart(processed);
        int selectionEnd = Selection.getSelectionEnd(processed);
        textView.setText(processed);
        if (processed instanceof Spannable) {
            Spannable spannable = (Spannable) processed;
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(spannable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionEnd);
            }
        }
    }
}
