package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the params that ConfigSource's instance is built from.
 */
public final class ParamsBuilder {
    public final Map params = new HashMap();
}
