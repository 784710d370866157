/*
 * Stateless TransactionsState with one shared instance, INSTANCE.
 */
package unnamed;

public final class ObjectSingleton extends TransactionsState {
    public static final ObjectSingleton INSTANCE = new ObjectSingleton();
}
