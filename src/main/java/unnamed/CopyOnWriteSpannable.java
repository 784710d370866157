/*
 * Wraps a Spannable so that reads go straight to the wrapped text, while the first span change
 * swaps precomputed text for a writable SpannableString copy. Every read method delegates
 * unchanged; removeSpan and setSpan call ensureCopied before writing, and the copied flag limits
 * that check to once per instance. The two stream methods turn desugared library streams into
 * java.util.stream ones.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import j$.util.stream.IntStream$Wrapper;

import java.util.stream.IntStream;

public final class CopyOnWriteSpannable implements Spannable {
    /**
     * Set on the first write whether or not a copy was made, so later writes skip the check.
     */
    public boolean copied = false;
    public Spannable spannable;

    @Override
    public final char charAt(int i) {
        return this.spannable.charAt(i);
    }

    @Override
    public final IntStream chars() {
        return IntStream$Wrapper.convert(chars_2());
    }

    @Override
    public final IntStream codePoints() {
        return IntStream$Wrapper.convert(codePoints_2());
    }

    // Replaces precomputed text with a writable copy before the first modification
    public final void ensureCopied() {
        Spannable current = this.spannable;
        if (!this.copied) {
            // The precomputed-text check comes from PrecomputedSpanChecker on API 28 and above,
            // and from DateFormatter(15) below that.
            if ((Build.VERSION.SDK_INT >= 28 ? new PrecomputedSpanChecker() : new DateFormatter(15)).isPrecomputedText(current)) {
                this.spannable = new SpannableString(current);
            }
            this.copied = true;
        }
    }

    @Override
    public final int getSpanEnd(Object obj) {
        return this.spannable.getSpanEnd(obj);
    }

    @Override
    public final int getSpanFlags(Object obj) {
        return this.spannable.getSpanFlags(obj);
    }

    @Override
    public final int getSpanStart(Object obj) {
        return this.spannable.getSpanStart(obj);
    }

    @Override
    public final Object[] getSpans(int i, int i2, Class cls) {
        return this.spannable.getSpans(i, i2, cls);
    }

    @Override
    public final int length() {
        return this.spannable.length();
    }

    @Override
    public final int nextSpanTransition(int i, int i2, Class cls) {
        return this.spannable.nextSpanTransition(i, i2, cls);
    }

    @Override
    public final void removeSpan(Object obj) {
        ensureCopied();
        this.spannable.removeSpan(obj);
    }

    @Override
    public final void setSpan(Object obj, int i, int i2, int i3) {
        ensureCopied();
        this.spannable.setSpan(obj, i, i2, i3);
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        return this.spannable.subSequence(i, i2);
    }

    @Override
    public final String toString() {
        return this.spannable.toString();
    }

    /**
     * Copies any CharSequence into a new SpannableString, so this instance owns its text from the
     * start.
     */
    public CopyOnWriteSpannable(CharSequence charSequence) {
        this.spannable = new SpannableString(charSequence);
    }

    public final j$.util.stream.IntStream chars_2() {
        return CharStreams.chars(this.spannable);
    }

    public final j$.util.stream.IntStream codePoints_2() {
        return CodePointStreams.codePoints(this.spannable);
    }

    /**
     * Wraps the given Spannable as is; writes reach it directly unless it is precomputed text.
     */
    public CopyOnWriteSpannable(Spannable spannable) {
        this.spannable = spannable;
    }
}
