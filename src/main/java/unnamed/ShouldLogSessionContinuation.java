/*
 * Resumption frame for the suspending shouldLogSession call. On resume, it stores the delivered
 * result, flags its label as resumed, and calls shouldLogSession again with itself as the
 * continuation.
 */
package unnamed;

import com.google.firebase.sessions.SessionFirelogPublisherImpl;

import kotlin.coroutines.Continuation;

public final class ShouldLogSessionContinuation extends BaseSuspendContinuation {
    public SessionFirelogPublisherImpl publisher;
    public final SessionFirelogPublisherImpl publisherImpl;
    public Object result;
    public int labelState;

    public ShouldLogSessionContinuation(SessionFirelogPublisherImpl sessionFirelogPublisherImpl, Continuation continuation) {
        super(continuation);
        this.publisherImpl = sessionFirelogPublisherImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resume before shouldLogSession is re-entered.
        this.labelState |= Integer.MIN_VALUE;
        return this.publisherImpl.shouldLogSession(this);
    }
}
