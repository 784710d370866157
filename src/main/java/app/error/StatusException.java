/*
 * A checked exception that carries a numeric status code beside its message; the code is 1105
 * unless a constructor sets another value. getMessage and getCause return the public fields, not
 * the superclass state, so reassigning those fields after construction changes what callers see.
 */
package app.error;

public final class StatusException extends java.lang.Exception {

    public Throwable cause;
    public int code = 1105;
    public String message = null;

    public StatusException(String str) {
        super(str);
        this.message = str;
    }

    public StatusException(int status, String msg) {
        super(msg);
        this.code = status;
        this.message = msg;
    }

    public StatusException(int status, String msg, int extra) {
        super(msg);
        this.code = status;
        this.message = msg;
    }

    public StatusException(String str, Exception e) {
        super(str, e);
        this.code = 1105;
        // Only this constructor stores a cause, so for the other three constructors getCause
        // returns null.
        this.cause = e;
        this.message = str;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
