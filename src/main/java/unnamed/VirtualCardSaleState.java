package unnamed;

/** What the virtual card sale answers the screen with, such as a refusal with its message. */
public abstract class VirtualCardSaleState {
}
