/*
 * Collects register and unregister functions, a listener holder and a mode. build checks that
 * these are set and produces a StreamPair of a page state and a task tagged with the holder's key.
 */
package unnamed;

public final class ListenerRegistrationBuilder {
    public RegistrationFunction registerFunction;
    public RegistrationFunction unregisterFunction;
    public ListenerHolder holder;
    public int mode;

    public final StreamPair build() {
        ViewUtils2.checkState("Must set register function", this.registerFunction != null);
        ViewUtils2.checkState("Must set unregister function", this.unregisterFunction != null);
        ViewUtils2.checkState("Must set holder", this.holder != null);
        // The holder's key tags the task, so a holder without a key fails here even after the
        // three state checks pass.
        IdentityStringKey key = holder.key;
        ViewUtils2.checkNotNull(key, "Key must not be null");
        return new StreamPair(new OwnedPageState(this, this.holder, this.mode), new TaggedTask(this, key));
    }
}
