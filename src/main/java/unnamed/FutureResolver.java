/*
 * Acts as a last resort when the object is garbage collected. If a completer is present and not
 * yet done, its delegate fails with a CancelledFutureException that names the tag. Unless
 * completed is set, the future is then set to null.
 */
package unnamed;

public final class FutureResolver {
    public CompleterHolder completer;
    public ValueFuture future = new ValueFuture();
    public boolean completed;
    public Object tag;

    public FutureResolver() {
    }

    @Override
    public final void finalize() {
        CompleterHolder completerHolder = this.completer;
        if (completerHolder != null && !completerHolder.isDone()) {
            completerHolder.delegate.setException(new CancelledFutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 1));
        }
        // completed guards only the second step: a completer that is still pending is failed
        // either way.
        if (this.completed) {
            return;
        }
        ValueFuture valueFuture = this.future;
        if (valueFuture != null) {
            valueFuture.set(null);
        }
    }
}
