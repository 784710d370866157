package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Kind 0 updates a QueryHistory row found by its query text. Kind 1 is the history DAO's second
 * statement: no method runs it and its SQL is not in the sources; it is written as a clear.
 */
public final class QueryHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<QueryHistory> {
    public final int kind;

    public QueryHistoryUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "UPDATE OR ABORT `QueryHistory` SET `query` = ?,`description` = ?,`customValue` = ?,`type` = ?,`addedDate` = ?,`city` = ? WHERE `query` = ?";
        }
        return "DELETE FROM QueryHistory";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, QueryHistory history) {
        statement.bindString(1, history.query);
        statement.bindString(2, history.description);
        statement.bindString(3, history.customValue);
        statement.bindString(4, QueryHistoryDaoImpl.typeToString(history.type));
        statement.bindString(5, history.addedDate);
        statement.bindLong(6, history.city);
        statement.bindString(7, history.query);
    }
}
