package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The queue a QueueAdapter gets when none is given: a new, empty one.
 */
public final class QueueDefaults {
    private QueueDefaults() {
    }

    public static Queue create() {
        return new ArrayDeque();
    }
}
