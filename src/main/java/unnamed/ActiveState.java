/*
 * Stateless LifecycleState kept as one shared instance that prints as "Active".
 */
package unnamed;

public final class ActiveState implements LifecycleState {

    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
