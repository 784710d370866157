/*
 * Reports itself satisfied unconditionally, and passes null for both base-class constructor
 * arguments.
 */
package unnamed;

public final class AlwaysTruePolicy extends PolicyBase {
    @Override
    public final boolean isSatisfied()
    {
        return true;
    }

    protected AlwaysTruePolicy() {
        super(null, null);
    }
}
