/*
 * Single shared instance of this MapHolder subtype, which declares no members.
 */
package unnamed;

public final class NoOpSingleton extends MapHolder {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
