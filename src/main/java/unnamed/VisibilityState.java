package unnamed;

/** A view's visibility as the fragment transition effects tell it apart (a transparent view is INVISIBLE). */
public enum VisibilityState {
    VISIBLE,
    INVISIBLE,
    GONE
}
