package unnamed;

import java.util.Map;

/**
 * ConfigSource's params, as its builder held them when it was made.
 */
public final class ParamsConfig implements ConfigSource {
    public final Map params;

    public ParamsConfig(Map params) {
        this.params = params;
    }

    @Override
    public Map getParams() {
        return this.params;
    }
}
