/*
 * Gives every subclass instance its own insertion-ordered map, created with the instance and never
 * reassigned.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class MapHolder {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
