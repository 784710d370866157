package unnamed;

/**
 * The base of a policy (AlwaysTruePolicy): it keeps the two values it is built with, and each
 * policy says whether it is satisfied.
 */
public abstract class PolicyBase {
    public final Object first;
    public final Object second;

    protected PolicyBase(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public abstract boolean isSatisfied();
}
