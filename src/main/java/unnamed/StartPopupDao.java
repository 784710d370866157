package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

/**
 * Room DAO for the StartPopup table. Both adapters receive this DAO and the same database it
 * queries.
 */
public final class StartPopupDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final MultiEntityStatement deleteAdapter;

    public StartPopupDao(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, __db, 4);
        this.deleteAdapter = new MultiEntityStatement(this, __db, 3);
    }

    /**
     * Returns at most one popup, the one with the highest id. The list is empty when the table has
     * no rows.
     */
    public final ArrayList getLatestPopups() {
        boolean isNull;
        RoomSqlQuery acquire = RoomSqlQuery.acquire(0, "SELECT * FROM StartPopup order by id desc limit 1");
        RoomDatabase roomDatabase = this.database;
        // This blocking query must not run inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DbUtils.query(roomDatabase, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndex(query, "id");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndex(query, "popupId");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndex(query, "popupType");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndex(query, "title");
            int columnIndexOrThrow5 = CursorUtils.getColumnIndex(query, "message");
            int columnIndexOrThrow6 = CursorUtils.getColumnIndex(query, "url");
            int columnIndexOrThrow7 = CursorUtils.getColumnIndex(query, "imageUrl");
            int columnIndexOrThrow8 = CursorUtils.getColumnIndex(query, "urlButtonText");
            int columnIndexOrThrow9 = CursorUtils.getColumnIndex(query, "isShowAgain");
            // Sized from the cursor count, which the limit keeps at 0 or 1.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                // popupId is read without a null check, while every later text column may be null.
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // isShowAgain is stored as an integer, and any non-zero value maps to true.
                if (query.getInt(columnIndexOrThrow9) != 0) {
                    isNull = true;
                } else {
                    isNull = false;
                }
                arrayList.add(new StartPopUpResult(i, string, string2, string3, string4, string5, string6, string7, isNull));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
