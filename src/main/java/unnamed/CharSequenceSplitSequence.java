/*
 * Bundles an input sequence, a start and end index and a transform function, and hands out a new
 * CharSequenceSplitIterator over them on each iterator() call, so each call starts a fresh
 * iteration.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class CharSequenceSplitSequence implements ItemIterable {

    public final CharSequence input;

    public final int startIndex;

    public final int endIndex;

    public final Function2 transform;

    public CharSequenceSplitSequence(CharSequence input, int startIndex, int endIndex, SplitMatcher transform) {
        this.input = input;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new CharSequenceSplitIterator(this);
    }
}
