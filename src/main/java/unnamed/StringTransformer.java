/*
 * Combines two strings into a single result string.
 */
package unnamed;

public interface StringTransformer {
  String transform(String first, String second);
}
