/*
 * OutputStream view over one of two sinks picked by the constructor: kind 0 forwards to a
 * FileOutputStream, and kind 1 writes into a Buffer2. Each write and flush switches on kind and
 * casts target to the matching type. close does nothing for either kind, so the wrapped sink stays
 * open.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamAdapter
extends OutputStream {
    public final int kind;
    public final Object target;

    public OutputStreamAdapter(Buffer2 buffer2) {
        this.kind = 1;
        this.target = buffer2;
        super();
    }

    public OutputStreamAdapter(FileOutputStream fileOutputStream) {
        this.kind = 0;
        this.target = fileOutputStream;
        super();
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        switch (this.kind) {
            case 0: {
                ((FileOutputStream)this.target).flush();
                break;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        // For a buffer, the text is the buffer's own text followed by .outputStream().
        return (Buffer2)this.target + ".outputStream()";
    }

    @Override
    public final void write(int n2) throws IOException {
        // FileOutputStream.write(int) writes only the low eight bits of the value.
        switch (this.kind) {
            case 0: {
                ((FileOutputStream)this.target).write(n2);
                break;
            }
            default: {
                ((Buffer2)this.target).writeByte(n2);
            }
        }
    }

    @Override
    public final void write(byte[] byArray) throws IOException {
        switch (this.kind) {
            case 0: {
                RuntimeChecks.checkParameterNotNull(byArray, "b");
                ((FileOutputStream)this.target).write(byArray);
                break;
            }
            default: {
                // OutputStream.write(byte[]) delegates to write(b, 0, b.length), which this class
                // routes to Buffer2.write.
                super.write(byArray);
            }
        }
    }

    @Override
    public final void write(byte[] byArray, int n2, int n3) throws IOException {
        switch (this.kind) {
            default: {
                // The null check names the array data or bytes depending on kind, so the failure
                // message differs between the two sinks.
                RuntimeChecks.checkParameterNotNull(byArray, "data");
                ((Buffer2)this.target).write(byArray, n2, n3);
                return;
            }
            case 0: 
        }
        RuntimeChecks.checkParameterNotNull(byArray, "bytes");
        ((FileOutputStream)this.target).write(byArray, n2, n3);
    }
}
