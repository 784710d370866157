package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared statements of the ApplicationDatabase DAOs, one class for all, chosen by kind. The
 * owner is the DAO that made the statement. Placeholders are bound by the DAO in order.
 */
public final class MultiEntityStatement extends SharedSQLiteStatement {
    public final int kind;

    public final Object owner;

    public MultiEntityStatement(Object owner, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM ApplicationMenus";
            case 1:
                return "DELETE FROM route WHERE code = ?";
            case 2:
                return "DELETE FROM stations WHERE stationId = ?";
            default:
                return "DELETE FROM StartPopup WHERE popupId = ?";
        }
    }
}
