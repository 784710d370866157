/*
 * Abstract subclass of AbstractComponent that declares no members of its own.
 */
package unnamed;

public abstract class BaseAbstractComponent extends AbstractComponent {
}
