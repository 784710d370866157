/*
 * Base for read-only random-access lists. Every mutator here throws UnsupportedOperationException.
 * Equality, hashing, searching, copying, iteration and sublists are all built on size() and
 * get(i). Empty results share ArrayImmutableList.EMPTY and a single empty iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Returned by listIterator for any empty list, where 0 is the only allowed index.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);

    /**
     * A length of 0 returns the shared EMPTY list; any other length builds a new list from array
     * and length.
     */
    public static ArrayImmutableList fromArray(int length, Object[] array) {
        return length == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(array, length);
    }

    @Override
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[0 + i] = get(i);
        }
        return 0 + size;
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared index by index; other lists are walked with two
        // iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!SharedUtils.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = list.iterator();
        while (iterator.hasNext()) {
            if (!otherIterator.hasNext() || !SharedUtils.equal(iterator.next(), otherIterator.next())) {
                return false;
            }
        }
        return !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Uses the standard list hash, hash = 31 * hash + element hash, with int overflow
            // wrapping; the double complement leaves the value unchanged. For [1, 2]: 31 + 1 = 32,
            // then 992 + 2 = 994.
            hash = ~(~((get(i).hashCode() + (hash * 31))));
        }
        return hash;
    }

    @Override
    public int indexOf(Object obj) {
        // A null argument is never found, so indexOf returns -1 and contains returns false for it.
        if (obj != null) {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        // index may equal size(), which places the iterator after the last element.
        ViewUtils2.checkPositionIndex(index, size());
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, index);
    }

    public ImmutableList compact() {
        // Lists of zero or one element are returned unchanged.
        return size() <= 1 ? this : new CompactedList(this);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int i = size() - 1; i >= 0; i--) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        ViewUtils2.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A full-range request returns this list, an empty range returns EMPTY, and any other
        // range becomes a view. For example, subList(2, 5) on ten elements gives offset 2 and
        // length 3.
        return length == size() ? this : length == 0 ? ArrayImmutableList.EMPTY : new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }
}
