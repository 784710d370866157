/*
 * Holds a shared array with the two tab items taken from TariffTabs.
 */
package unnamed;

public abstract class ItemGroups {
    public static final TabItem[] defaultItems;
    
    static {
        defaultItems = new TabItem[] { TariffTabs.firstItem, TariffTabs.secondItem };
    }
}
