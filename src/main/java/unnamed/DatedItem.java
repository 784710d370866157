/*
 * List item that carries a date, a key and a status. Equality looks only at the key, so two items
 * with the same non-null key are equal whatever their date or status.
 */
package unnamed;

import java.util.Date;

public final class DatedItem extends BaseItem {
    public Date date;
    public String key;
    public ItemStatus status;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof DatedItem) {
            String str = this.key;
            // A null key makes the item unequal to everything, itself included.
            if (str != null) {
                DatedItem liveItem = (DatedItem) other;
                if (str.equals(liveItem.key)) {
                    return true;
                }
            }
        }
        return false;
    }
}
