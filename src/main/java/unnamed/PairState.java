/*
 * A state pairing a source component with a target holder, both fixed at construction.
 */
package unnamed;

public final class PairState extends BaseState {
    public final AppComponentImpl source;

    public final ComponentHolder target;

    public PairState(AppComponentImpl source, ComponentHolder target) {
        this.source = source;
        this.target = target;
    }
}
