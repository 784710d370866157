/*
 * Keeps the suspended state of CardReader.readFile. invokeSuspend stores the resumed value in
 * result, sets the top bit of state and calls readFile again with this object, so readFile can
 * tell a resumed call from a fresh one.
 */
package unnamed;

import java.io.FileInputStream;

import kotlin.coroutines.Continuation;

public final class FileReadContinuation extends cd0 {
    public final CardReader source;
    public Object result;
    public int state;
    public FileInputStream input;
    public CardReader owner;

    public FileReadContinuation(CardReader card, Continuation continuation) {
        super(continuation);
        this.source = card;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.source.readFile(this);
    }
}
