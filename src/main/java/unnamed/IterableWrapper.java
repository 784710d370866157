/*
 * Presents a CharSequenceSplitSequence as a java.lang.Iterable, handing out a new iterator from
 * the wrapped source on every iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {
    public final ItemIterable source;

    public IterableWrapper(CharSequenceSplitSequence charSequenceSplitSequence) {
        this.source = charSequenceSplitSequence;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
