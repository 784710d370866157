/*
 * Reads, stores and clears the ApplicationMenus rows through Room and turns each row into a
 * MenuItem2. Both reads build a RoomSQLiteQuery and pass it to the private query helper. That
 * helper maps the columns by name and then releases the cursor and the query. add and deleteAll
 * each wrap their write in a transaction, using the two helpers the constructor builds over the
 * same database. Every method first asserts that it is not running inside a suspending Room
 * transaction, so callers use these methods from blocking code.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the ApplicationMenus table: the menu entries the server enables for this app.
 */
public final class AppMenuDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final MultiEntityStatement deleteStatement;

    public AppMenuDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, roomDatabase, 0);
        this.deleteStatement = new MultiEntityStatement(this, roomDatabase, 0);
    }

    /** Every stored menu entry, in table order; empty when none is stored. */
    public final ArrayList<MenuItem2> getAll() {
        // No placeholders are bound, so the query is acquired with zero arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ApplicationMenus", 0);
        return query(acquire);
    }

    /** The first entry with the given transaction code, or null. */
    public final MenuItem2 getMenuItem(String tranCd) {
        // LIMIT 1 keeps a single row even when several rows share the code; which one comes back
        // is whatever SQLite returns first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ApplicationMenus WHERE tranCd = ? LIMIT 1", 1);
        // Index 1 is the single ? placeholder, and the code is bound as a parameter rather than
        // joined into the SQL text.
        acquire.bindString(1, tranCd);
        ArrayList<MenuItem2> items = query(acquire);
        // The helper never returns null, so an empty list is the not-found case.
        return items.isEmpty() ? null : items.get(0);
    }

    /** Stores the entries in one transaction; an entry with id 0 gets a new id. */
    public final void add(List<MenuItem2> items) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the whole batch, so no part of the list is stored.
            this.insertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Deletes every stored menu entry. */
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to its helper even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            this.deleteStatement.release(acquire);
        }
    }

    private ArrayList<MenuItem2> query(RoomSQLiteQuery acquire) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Each column index is looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            int state = CursorUtil.getColumnIndexOrThrow(query, "state");
            int menuCd = CursorUtil.getColumnIndexOrThrow(query, "menuCd");
            int tranCd = CursorUtil.getColumnIndexOrThrow(query, "tranCd");
            int description = CursorUtil.getColumnIndexOrThrow(query, "description");
            int menuName = CursorUtil.getColumnIndexOrThrow(query, "menuName");
            int menuOrder = CursorUtil.getColumnIndexOrThrow(query, "menuOrder");
            int menuMainOrder = CursorUtil.getColumnIndexOrThrow(query, "menuMainOrder");
            // The list is sized to the row count up front.
            ArrayList<MenuItem2> list = new ArrayList<MenuItem2>(query.getCount());
            while (query.moveToNext()) {
                // id is read as a plain int, while every other column may be NULL and then becomes
                // a null field rather than 0 or an empty string.
                list.add(new MenuItem2(
                        query.getInt(id),
                        query.isNull(state) ? null : Integer.valueOf(query.getInt(state)),
                        query.isNull(menuCd) ? null : query.getString(menuCd),
                        query.isNull(tranCd) ? null : query.getString(tranCd),
                        query.isNull(description) ? null : query.getString(description),
                        query.isNull(menuName) ? null : query.getString(menuName),
                        query.isNull(menuOrder) ? null : query.getString(menuOrder),
                        query.isNull(menuMainOrder) ? null : query.getString(menuMainOrder)));
            }
            return list;
        } finally {
            // This runs on both a normal return and an exception, closing the cursor and handing
            // the pooled query back.
            query.close();
            acquire.release();
        }
    }
}
