/*
 * Continuation frame for CardReader.readCard that keeps the resumed result and label plus extra
 * public slots. invokeSuspend re-enters readCard with itself as the continuation.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final CardReader owner;

    public SuspendContinuation2(CardReader cardReader, Continuation continuation) {
        super(continuation);
        this.owner = cardReader;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry; the lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return owner.readCard(this);
    }

    public Serializable savedStream;
    public Object savedValue;
    public CardReader outerState;
    public Object savedKey;
    public Iterator savedIterator;
    public DataInitializerWrapper savedSource;
}
