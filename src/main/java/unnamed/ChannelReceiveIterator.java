/*
 * Receives the next element of a segmented channel for iteration. receive() claims a receiver slot
 * and reads the matching cell, first without a waiter and then with this object as waiter before
 * suspending. It then does one of three things: stores an element in state and returns true; parks
 * a cancellable continuation until a sender or close resumes it; or returns false or throws the
 * close cause once the channel is closed for receive. Every attempt advances the channel's shared
 * RECEIVERS counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class ChannelReceiveIterator implements SegmentWaiter {
    /**
     * This is the continuation parked while receive is suspended. It is cleared once an element or
     * the close result is delivered, after which onResult has nothing to forward.
     */
    public ContinuationWrapper2 waiter;
    public final SegmentedChannel channel;
    /**
     * Holds the last outcome: NO_RECEIVE_RESULT before any receive, the received element after a
     * true result, or CHANNEL_CLOSED after the channel has closed.
     */
    public Object state;

    public ChannelReceiveIterator(SegmentedChannel channel) {
        this.channel = channel;
        this.state = ChannelMarkers.NO_RECEIVE_RESULT;
    }

    /**
     * Called with the segment and cell where this receiver was installed as waiter; it forwards
     * them to the parked continuation and does nothing when none is parked.
     */
    @Override
    public final void onResult(QueueSegment segment, int index) {
        ContinuationWrapper2 waiter = this.waiter;
        if (waiter != null) {
            waiter.onResult(segment, index);
        }
    }

    public final Object receive(ContinuationFrame frame) {
        try {
            AtomicReferenceFieldUpdater receiveSegment = SegmentedChannel.RECEIVE_SEGMENT;
            SegmentedChannel channel = this.channel;
            BufferSegment segment = (BufferSegment) receiveSegment.get(channel);
            while (!channel.isClosedForReceive()) {
                // Each attempt consumes a fresh position, so a failed cell is skipped rather than
                // retried. The position splits into a segment id and a cell index; with a segment
                // size of 32, position 70 gives segment 2 and cell 6.
                long position = SegmentedChannel.RECEIVERS.getAndIncrement(channel);
                long segmentSize = ChannelMarkers.SEGMENT_SIZE;
                long segmentId = position / segmentSize;
                int cell = (int) (position % segmentSize);
                BufferSegment current;
                if (segment.id != segmentId) {
                    // A null result means the wanted segment is unavailable, so the loop claims a
                    // new position without moving its segment reference.
                    current = channel.findSegmentReceive(segmentId, segment);
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                Object result = channel.updateCellReceive(current, cell, position, null);
                Marker suspend = ChannelMarkers.SUSPEND;
                // No waiter was passed on this update, so SUSPEND is not an accepted outcome here
                // and is treated as an illegal state.
                if (result == suspend) {
                    throw new IllegalStateException("unreachable".toString());
                }
                Marker failed = ChannelMarkers.FAILED;
                if (result == failed) {
                    // A failed cell below the sender count gets cleanPrevious before the next
                    // position is claimed from the same segment.
                    if (position < channel.sendersCount()) {
                        current.cleanPrevious();
                    }
                    segment = current;
                    continue;
                }
                if (result == ChannelMarkers.SUSPEND_NO_WAITER) {
                    // No element yet: wait with a cancellable continuation until one arrives or the channel closes
                    SegmentedChannel owner = this.channel;
                    // The continuation is built from the intercepted caller frame.
                    ContinuationWrapper2 continuation = SharedUtils.cancellableContinuationOf(RuntimeHelpers.intercepted(frame));
                    waiting: {
                        Object cellResult;
                        try {
                            // The waiter is set before the second update so that onResult can
                            // forward to it if the cell accepts this receiver.
                            this.waiter = continuation;
                            // This is a second try on the same cell, now offering this object as
                            // waiter; SUSPEND means the waiter was installed and the coroutine
                            // will be resumed later.
                            cellResult = owner.updateCellReceive(current, cell, position, this);
                            if (cellResult == suspend) {
                                onResult(current, cell);
                                break waiting;
                            }
                        } catch (Throwable e) {
                            // On any exception, the continuation is detached before the exception
                            // is rethrown.
                            continuation.detach();
                            throw e;
                        }
                        CoroutineContext context = continuation.context;
                        CancellationCallback onCancellation = null;
                        // Read once here; when it is non-null, the element handed to the
                        // continuation carries a handler built from it.
                        ElementCallback onUndelivered = owner.onUndeliveredElement;
                        try {
                            Boolean hasNext;
                            if (cellResult == failed) {
                                if (position < owner.sendersCount()) {
                                    current.cleanPrevious();
                                }
                                BufferSegment retrySegment = (BufferSegment) SegmentedChannel.RECEIVE_SEGMENT.get(owner);
                                BufferSegment retryCurrent;
                                // Runs the same claim-and-update loop as above, but with this
                                // object as waiter. It ends by closing, by installing the waiter,
                                // or by getting an element.
                                while (true) {
                                    if (owner.isClosedForReceive()) {
                                        // On close, the pending continuation is taken out and
                                        // resumed with false, or with a failure carrying the close
                                        // cause.
                                        ContinuationWrapper2 pending = this.waiter;
                                        RuntimeHelpers.checkNotNull(pending);
                                        this.waiter = null;
                                        this.state = ChannelMarkers.CHANNEL_CLOSED;
                                        Throwable cause = channel.closeCause();
                                        if (cause == null) {
                                            pending.resumeWith(Boolean.FALSE);
                                            break waiting;
                                        }
                                        pending.resumeWith(ResultFactory.failure(cause));
                                        break waiting;
                                    }
                                    long retryPosition = SegmentedChannel.RECEIVERS.getAndIncrement(owner);
                                    long retrySize = ChannelMarkers.SEGMENT_SIZE;
                                    long retryId = retryPosition / retrySize;
                                    int retryCell = (int) (retryPosition % retrySize);
                                    if (retrySegment.id != retryId) {
                                        retryCurrent = owner.findSegmentReceive(retryId, retrySegment);
                                        if (retryCurrent == null) {
                                            continue;
                                        }
                                    } else {
                                        retryCurrent = retrySegment;
                                    }
                                    cellResult = owner.updateCellReceive(retryCurrent, retryCell, retryPosition, this);
                                    if (cellResult == ChannelMarkers.SUSPEND) {
                                        onResult(retryCurrent, retryCell);
                                        break waiting;
                                    }
                                    if (cellResult != ChannelMarkers.FAILED) {
                                        break;
                                    }
                                    if (retryPosition < owner.sendersCount()) {
                                        retryCurrent.cleanPrevious();
                                    }
                                    retrySegment = retryCurrent;
                                }
                                // A waiter was offered, so a no-waiter suspend result cannot be
                                // accepted here and is rejected.
                                if (cellResult == ChannelMarkers.SUSPEND_NO_WAITER) {
                                    throw new IllegalStateException("unexpected".toString());
                                }
                                retryCurrent.cleanPrevious();
                                // The element goes into state, and true tells the caller it can
                                // read it.
                                this.state = cellResult;
                                this.waiter = null;
                                hasNext = Boolean.TRUE;
                                if (onUndelivered != null) {
                                    onCancellation = CoroutineBuilders.undeliveredHandler(onUndelivered, cellResult, context);
                                }
                            } else {
                                current.cleanPrevious();
                                this.state = cellResult;
                                this.waiter = null;
                                hasNext = Boolean.TRUE;
                                if (onUndelivered != null) {
                                    onCancellation = CoroutineBuilders.undeliveredHandler(onUndelivered, cellResult, context);
                                }
                            }
                            // Resumes with true, passing along the cancellation handler if there
                            // is one.
                            continuation.resume(hasNext, onCancellation);
                            break waiting;
                        } catch (Throwable e) {
                            continuation.detach();
                            throw e;
                        }
                    }
                    // Holds either the suspended marker, if the continuation has not been resumed
                    // yet, or the value it was already resumed with.
                    Object outcome = continuation.getResult();
                    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                    return outcome;
                }
                // An element was read directly: the segment is cleaned, the element is stored, and
                // true is returned without suspending.
                current.cleanPrevious();
                this.state = result;
                return Boolean.TRUE;
            }
            // The loop ended because the channel closed for receive. A close cause is thrown;
            // otherwise false signals that no more elements will come.
            this.state = ChannelMarkers.CHANNEL_CLOSED;
            Throwable cause = channel.closeCause();
            if (cause != null) {
                int recoveryMode = ExceptionRecovery.MODE;
                throw cause;
            }
            return Boolean.FALSE;
        } catch (Throwable thrown) {
            // Checked throwables also leave receive unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
