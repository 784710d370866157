/*
 * Immutable pair that stores an OwnedPageState as its PageState and a TaggedTask as its
 * ServiceHolder.
 */
package unnamed;

public final class StreamPair {
    public final PageState primary;
    public final ServiceHolder secondary;

    public StreamPair(OwnedPageState ownedPageState, TaggedTask taggedTask) {
        this.primary = ownedPageState;
        this.secondary = taggedTask;
    }
}
