/*
 * Abstract wait for an ApiResult, bounded by a time and its unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class FutureWaiter {
    public abstract ApiResult await(long time, TimeUnit timeUnit);
}
