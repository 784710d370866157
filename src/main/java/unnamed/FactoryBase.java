package unnamed;

/**
 * The base of a named factory (NamedFactory): it keeps the name it is built with.
 */
public abstract class FactoryBase {
    public final String name;

    public FactoryBase(String name) {
        this.name = name;
    }
}
