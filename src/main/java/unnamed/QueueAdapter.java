package unnamed;

import java.util.Queue;

/**
 * Works on the queue it is built with (DefaultQueueAdapter builds it on QueueDefaults.create()).
 */
public abstract class QueueAdapter {
    public final Queue queue;

    public QueueAdapter(Queue queue) {
        this.queue = queue;
    }
}
