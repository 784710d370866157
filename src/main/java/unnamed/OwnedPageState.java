/*
 * PageState that also keeps the ListenerRegistrationBuilder owning it; source and n go to the
 * superclass.
 */
package unnamed;

public final class OwnedPageState extends PageState {
    public final ListenerRegistrationBuilder owner;

    public OwnedPageState(final ListenerRegistrationBuilder owner, final StateSource source, final int n) {
        super(source, n);
        this.owner = owner;
    }
}
