package unnamed;

/**
 * Holder of a component, the target that {@link PairState} pairs with its source component.
 */
public class ComponentHolder {
}
