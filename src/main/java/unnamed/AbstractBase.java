/*
 * An empty abstract subclass of TypefaceCompatUtil that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBase extends TypefaceCompatUtil {
	
}
