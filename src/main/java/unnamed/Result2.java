/*
 * Outcome of an operation: a success flag plus an optional exception, with one shared SUCCESS
 * instance and factories for failures.
 */
package unnamed;

public class Result2 {
    public static final Result2 SUCCESS = new Result2(true, null, null);
    public final boolean success;
    public final Throwable error;

    public Result2(boolean success, String message, Exception error) {
        this.success = success;
        this.error = error;
    }

    public static Result2 failure(String str) {
        return new Result2(false, str, null);
    }

    public static Result2 failureWithException(String str, Exception exc) {
        return new Result2(false, str, exc);
    }

    /**
     * Empty hook that subclasses can override; it does nothing here.
     */
    public void onComplete() {
    }
}
