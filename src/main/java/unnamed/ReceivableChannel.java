/*
 * Declares the receive side of a channel: cancellation with a cause, an iterator, poll, and two
 * receive methods that each take a continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceivableChannel {
    void cancel(CancellationException cause);

    ChannelReceiveIterator iterator();

    Object poll();

    Object receive(ReceiveContinuation continuation);

    Object receiveCatching(ReceiveCatchingContinuation continuation);
}
