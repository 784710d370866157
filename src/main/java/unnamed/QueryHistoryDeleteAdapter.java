/*
 * Room builds the statement from createQuery and calls bind for each QueryHistory passed to a
 * delete, so each entity removes the row whose query column equals its query text.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Deletes a QueryHistory row by its key, the query text. */
public final class QueryHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<QueryHistory> {

    public QueryHistoryDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `QueryHistory` WHERE `query` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, QueryHistory history) {
        // Placeholder 1 is the statement's only one, so the entity's other fields play no part in
        // which row goes.
        statement.bindString(1, history.query);
    }
}
