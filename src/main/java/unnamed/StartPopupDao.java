/*
 * Room data access for the StartPopup table. getAll reads the row with the highest id and maps it
 * to a StartPopUpResult, while add inserts one popup through the insertion adapter inside a
 * transaction. Both run synchronously and first assert that they are not inside a suspending
 * transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class StartPopupDao {
    public final RoomDatabase db;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final MultiEntityStatement deleteStatement;

    public StartPopupDao(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, __db, 4);
        this.deleteStatement = new MultiEntityStatement(this, __db, 3);
    }

    public final ArrayList<StartPopUpResult> getAll() {
        boolean isNull;
        // Because of limit 1 the list holds at most one element, the popup with the highest id,
        // and it is empty when the table is.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM StartPopup order by id desc limit 1", 0);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Column indexes are resolved by name once, before the loop, and
            // CursorUtil.getColumnIndex returns -1 for a missing column instead of throwing.
            int columnIndexOrThrow = CursorUtil.getColumnIndex(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndex(query, "popupId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndex(query, "popupType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndex(query, "title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndex(query, "message");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndex(query, "url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndex(query, "imageUrl");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndex(query, "urlButtonText");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndex(query, "isShowAgain");
            // The list is sized from getCount so it does not grow while being filled.
            ArrayList<StartPopUpResult> arrayList = new ArrayList<StartPopUpResult>(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                // popupId is read without a null check, whereas the text columns below map SQL
                // NULL to null.
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // isShowAgain is stored as an integer, so any non-zero value becomes true and 0
                // becomes false in the local isNull.
                if (query.getInt(columnIndexOrThrow9) != 0) {
                    isNull = true;
                } else {
                    isNull = false;
                }
                arrayList.add(new StartPopUpResult(i, string, string2, string3, string4, string5, string6, string7, isNull));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when a read throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Stores the popup in its own transaction; a row with the same id is replaced.
     */
    public final void add(StartPopUpResult popup) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(popup);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
