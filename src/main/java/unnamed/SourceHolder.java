package unnamed;

/**
 * Holds a card source (CardSourceWrapper) and answers a flag about it.
 */
public interface SourceHolder {
    boolean booleanValue();

    CardSource getSource();
}
