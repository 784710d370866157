/*
 * A QueueAdapter built from QueueDefaults.create() with nothing added.
 */
package unnamed;

public final class DefaultQueueAdapter extends QueueAdapter {
    public DefaultQueueAdapter() {
        super(QueueDefaults.create());
    }
}
