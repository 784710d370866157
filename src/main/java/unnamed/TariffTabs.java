package unnamed;

/**
 * The two tariff tabs, first and second (ItemGroups.defaultItems shows them in that order).
 */
public final class TariffTabs {
    public static final TabItem firstItem = new TabItem();
    public static final TabItem secondItem = new TabItem();

    private TariffTabs() {
    }
}
