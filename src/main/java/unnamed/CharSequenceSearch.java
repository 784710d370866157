/*
 * Declares a search over a character sequence that begins at a given index and returns an int
 * position.
 */
package unnamed;

public interface CharSequenceSearch {
    int indexOf(CharSequence text, int fromIndex);
}
