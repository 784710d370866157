/*
 * Holds a volatile application context and a thread-safe, duplicate-free set of registrations.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile Context appContext;
    public final CopyOnWriteArraySet registrations = new CopyOnWriteArraySet<>();
}
