package unnamed;

/**
 * One tab of a tab row; ItemGroups lists the tariff tabs (TariffTabs) in the order they show.
 */
public final class TabItem {
}
