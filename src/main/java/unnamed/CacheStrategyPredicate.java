/*
 * Decides from a fixed strategy number whether data from a source qualifies: strategy 1 rejects
 * every source, 2 rejects DATA_DISK_CACHE and MEMORY_CACHE, and any other value accepts only
 * REMOTE.
 */
package unnamed;

public final class CacheStrategyPredicate extends sr0 {
    public final int strategy;

    public CacheStrategyPredicate(int strategy) {
        super();
        this.strategy = strategy;
    }

    @Override
    public final boolean a(qh0 dataSource) {
        int strategy = this.strategy;
        boolean allowed = true;
        switch (strategy) {
            case 1:
                return false;
            case 2:
                return dataSource == qh0.DATA_DISK_CACHE || dataSource == qh0.MEMORY_CACHE ? false : allowed;
            default:
                return dataSource != qh0.REMOTE ? false : allowed;
        }
    }
}
