package unnamed;

/**
 * A source of card data, as a SourceHolder holds it; it declares no members.
 */
public interface CardSource {
}
