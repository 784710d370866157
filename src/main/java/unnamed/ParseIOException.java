/*
 * Final IOException subclass that adds no members, so it can be caught separately from other
 * IOExceptions.
 */
package unnamed;

import java.io.IOException;

public final class ParseIOException extends IOException {}
