/*
 * Exposes a params map and holds one shared ParamsConfig, built once from a fresh ParamsBuilder's
 * params.
 */
package unnamed;

import java.util.Map;

public interface ConfigSource {

    static final ParamsConfig instance = createInstance();

    static ParamsConfig createInstance() {
        ParamsBuilder builder = new ParamsBuilder();
        return new ParamsConfig(builder.params);
    }

    Map getParams();
}
