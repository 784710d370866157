/*
 * Yields exactly one element, which may be null, and then reports that it is exhausted.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementIterator
extends BaseIterator {
    public boolean consumed;
    public final Object element;

    public SingleElementIterator(Object object) {
        this.element = object;
        super();
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        // A second call to next throws NoSuchElementException, as the Iterator contract requires.
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.element;
    }
}
