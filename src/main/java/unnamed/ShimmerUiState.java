package unnamed;

/**
 * Loading-placeholder (shimmer) state of a screen; {@link ShimmerStatus} is the state with the
 * shimmer off.
 */
public abstract class ShimmerUiState {
}
