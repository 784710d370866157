/*
 * Supplies a ConfigSpec shared through INSTANCE. equals is true for the same object and false for
 * anything that is not a NullConfig; for another NullConfig the kf1.t calls decide. hashCode
 * hashes a fixed array of constants, so every instance yields the same value.
 */
package unnamed;

import java.util.Arrays;

public final class NullConfig implements ConfigSpec {

    public static final NullConfig INSTANCE = new NullConfig();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NullConfig)) {
            return false;
        }
        NullConfig nullConfig = (NullConfig) obj;
        nullConfig.getClass();
        return kf1.t(null, null) && kf1.t(null, null) && kf1.t(null, null) && kf1.t(null, null) && kf1.t(null, null);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
