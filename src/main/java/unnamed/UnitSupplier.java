/*
 * Zero-argument function that always returns the shared unit value. Its three shared instances
 * behave the same, because the variant argument is not stored.
 */
package unnamed;

public final class UnitSupplier extends FunctionLambda implements NoArgFunction {
    public static final UnitSupplier DEFAULT = new UnitSupplier(0);
    public static final UnitSupplier ALTERNATE = new UnitSupplier(1);
    public static final UnitSupplier THIRD = new UnitSupplier(2);

    public UnitSupplier(int variant) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
