/*
 * Wraps a fixed CardSource as a SourceHolder; getSource returns it, booleanValue always reports
 * false, and toString uses Object's default form.
 */
package unnamed;

public final class CardSourceWrapper implements SourceHolder {
    public final CardSource source;

    public CardSourceWrapper(CardSource source) {
        this.source = source;
    }

    @Override
    public final boolean booleanValue() {
        return false;
    }

    @Override
    public final CardSource getSource() {
        return this.source;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
