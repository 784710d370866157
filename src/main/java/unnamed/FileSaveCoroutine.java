/*
 * Holds the suspended state of CardReader.saveToFile, keeping the resumed result, a state word,
 * and the streams, file and reader across suspension.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;

public final class FileSaveCoroutine extends ContinuationImpl {
    
    public Object suspendResult;
    public int state;
    public FileOutputStream outputStream;
    public FileOutputStream backupStream;
    public File file;
    public CardReader store;
    
    public final CardReader owner;

    public FileSaveCoroutine(CardReader cardReader, Continuation continuation) {
        super(continuation);
        owner = cardReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        suspendResult = obj;
        state |= Integer.MIN_VALUE;
        // Sets the sign bit of state, then re-enters saveToFile with this frame as continuation
        // and null as first argument.
        return owner.saveToFile(null, this);
    }
}
