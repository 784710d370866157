/*
 * Returns a new ListenerBatchRegistry whatever class is requested; the extras variant ignores the
 * extras and delegates to create.
 */
package unnamed;

public final class SimpleViewModelFactory implements ModelFactory {
    @Override
    public final BaseViewModel create(Class clazz) {
        return new ListenerBatchRegistry();
    }

    @Override
    public final BaseViewModel createWithExtras(Class clazz, ExtrasHolder extras) {
        return this.create(clazz);
    }
}
