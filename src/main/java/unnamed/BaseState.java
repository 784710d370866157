package unnamed;

/**
 * Base of the component states; {@link PairState} pairs a source component with a target holder.
 */
public abstract class BaseState {
}
