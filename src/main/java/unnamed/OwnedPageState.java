package unnamed;

public final class OwnedPageState extends PageState {
    public final ListenerRegistrationBuilder owner;

    public OwnedPageState(final ListenerRegistrationBuilder owner, final StateSource source, final int n) {
        // owner is set before super runs, so superclass construction already sees it.
        this.owner = owner;
        super(source, n);
    }
}
