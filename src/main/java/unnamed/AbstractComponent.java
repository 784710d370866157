package unnamed;

/**
 * The base of a component type (BaseAbstractComponent extends it); it declares no members.
 */
public abstract class AbstractComponent {
}
