/*
 * Each constant carries the int code from its declaration, 0 through 7, and getValue returns it
 * for ValueEnum. The codes follow declaration order, so ordinal() equals value.
 */
package unnamed;

public enum CardRestriction implements ValueEnum {
    NO_RESTRICTION_PIN_REQUIRED(0),
    NO_RESTRICTION(1),
    GOODS_SERVICES(2),
    ATM_ONLY(3),
    CASH_ONLY(4),
    GOODS_SERVICES_PIN_REQUIRED(5),
    NO_RESTRICTION_PIN_IF_PED(6),
    GOODS_SERVICES_PIN_IF_PED(7);

    public final int value;

    CardRestriction(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
