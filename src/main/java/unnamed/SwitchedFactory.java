/*
 * Factory whose delegate encoder is chosen by variant: 0 gives PrimaryEncoder, 1 gives
 * AlternateEncoder and any other value gives FallbackEncoder, each built with this factory.
 */
package unnamed;

public final class SwitchedFactory extends FactoryBase {
    public final int variant;

    public SwitchedFactory(int variant) {
        super(5);
        this.variant = variant;
    }

    @Override
    public final Encoder createDelegate() {
        switch (variant) {
            case 0:
                return new PrimaryEncoder(this);
            case 1:
                return new AlternateEncoder(this);
            default:
                return new FallbackEncoder(this);
        }
    }
}
