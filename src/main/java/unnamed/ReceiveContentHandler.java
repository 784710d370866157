/*
 * Inserts pasted or dropped clip content into a TextView's editable text. A payload whose source
 * is 2 is returned untouched. Otherwise each clip item is coerced to plain or styled text
 * according to the flags. The first usable item replaces the current selection, and each later one
 * is added after a newline at the selection end. Returns null once the clip has been handled.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class ReceiveContentHandler implements ContentReceiver {
    public final ContentPayload handleContent(View view, ContentPayload contentPayload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(contentPayload);
        }
        if (contentPayload.content.getSource() == 2) {
            return contentPayload;
        }
        ContentData content = contentPayload.content;
        ClipData clipData = content.getClip();
        int n4 = content.getFlags();
        // The view must be a TextView holding Editable text, or these casts throw.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        int n6 = clipData.getItemCount();
        for (int n = 0; n < n6; ++n) {
            CharSequence charSequence;
            ClipData.Item item = clipData.getItemAt(n);
            // Flag bit 1 asks for the items as plain text
            if ((n4 & 1) != 0) {
                charSequence = item.coerceToText(context);
                // Converting a Spanned result to a String drops its styling.
                if (charSequence instanceof Spanned) {
                    charSequence = charSequence.toString();
                }
            } else {
                charSequence = item.coerceToStyledText(context);
            }
            // Items that coerce to null are skipped and do not count as the first inserted item.
            if (charSequence != null) {
                if (!inserted) {
                    int n9 = Selection.getSelectionStart(editable);
                    int n10 = Selection.getSelectionEnd(editable);
                    // Bounds are ordered and clamped at 0, so a reversed selection 5..2 replaces
                    // 2..5, and a missing selection of -1 inserts at 0.
                    int n11 = Math.max(0, Math.min(n9, n10));
                    int n14 = Math.max(0, Math.max(n9, n10));
                    // The cursor moves to the end of the range before replacing, so later items,
                    // which insert at the selection end, follow the inserted text.
                    Selection.setSelection(editable, n14);
                    editable.replace(n11, n14, charSequence);
                    inserted = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequence);
                }
            }
        }
        return null;
    }
}
