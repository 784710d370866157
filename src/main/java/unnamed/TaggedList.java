/*
 * Pairs a name with a list of items and keeps the list reference as passed, without copying it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TaggedList {

    public final String name;
    public final List items;

    public static final int INITIAL_COUNT;

    static {
        try {
            INITIAL_COUNT = 0;
            Collections.unmodifiableList((List) new ListSource(4).list);
        } catch (Throwable th) {
            // Any failure in static setup is rethrown unchanged, including checked exceptions, and
            // the class then fails to initialize.
            throw sneakyThrow(th);
        }
    }

    public TaggedList(String name, List items) {
        this.name = name;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
