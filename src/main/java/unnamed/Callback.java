/*
 * Abstract receiver that is told either of a result object or of a cancellation.
 */
package unnamed;

public abstract class Callback {

    public abstract void onResult(Object object);

    public abstract void onCancel();
}
