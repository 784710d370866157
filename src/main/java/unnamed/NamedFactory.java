/*
 * Abstract FactoryBase subclass whose only constructor forwards a name to it.
 */
package unnamed;

public abstract class NamedFactory extends FactoryBase {
    public NamedFactory(String name) {
        super(name);
    }
}
