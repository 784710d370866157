/*
 * Room data-access implementation for the QueryHistory table. The constructor builds insert,
 * delete and update adapters bound to the database, and getHistoryByType runs a parameterized
 * query and maps each row to a QueryHistory. QueryType is stored as text: typeToString writes it
 * and the same four names are parsed back when reading, so the two mappings must stay in step.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class QueryHistoryDaoImpl
implements QueryHistoryDao {
    /**
     * The database that every query and adapter runs against.
     */
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapterOfHistoryEntry;
    public final QueryHistoryDeleteAdapter __deletionAdapterOfHistoryEntry;
    public final QueryHistoryUpdateAdapter __updateAdapterOfHistoryEntry;

    public QueryHistoryDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfHistoryEntry = new MultiEntityInsertionAdapter(this, roomDatabase, 5);
        this.__deletionAdapterOfHistoryEntry = new QueryHistoryDeleteAdapter(roomDatabase);
        this.__updateAdapterOfHistoryEntry = new QueryHistoryUpdateAdapter(roomDatabase, 0);
        new QueryHistoryUpdateAdapter(roomDatabase, 1);
    }

    /**
     * Maps by ordinal: 0 to ROUTE, 1 to STATION, 2 to CARD and 3 to DEALER. Any other ordinal
     * throws, so a new enum constant needs a case here and in the reader below.
     */
    public static String typeToString(QueryType queryType) {
        String string2;
        switch (queryType.ordinal()) {
            case 0: {
                string2 = "ROUTE";
                break;
            }
            case 1: {
                string2 = "STATION";
                break;
            }
            case 2: {
                string2 = "CARD";
                break;
            }
            case 3: {
                string2 = "DEALER";
                break;
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + String.valueOf(queryType));
            }
        }
        return string2;
    }

    public final ArrayList getHistoryByType(QueryType queryType, int n) {
        // Placeholder 1 takes the type text and 2 takes the city, and rows come newest first by
        // addedDate; for example CARD with city 34 binds "CARD" and 34.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM QueryHistory WHERE type=? and city=? ORDER BY addedDate DESC", 2);
        roomSqlQuery.bindString(1, QueryHistoryDaoImpl.typeToString(queryType));
        roomSqlQuery.bindLong(2, n);
        // Throws if a blocking query is attempted while a suspending transaction is active.
        this.__db.assertNotSuspendingTransaction();
        RoomSQLiteQuery roomSqlQuery2 = roomSqlQuery;
        RoomDatabase roomDatabase = this.__db;
        Cursor cursor = DBUtil.query(roomDatabase, roomSqlQuery2, false);
        try {
            QueryType resolvedType;
            Cursor cursor2 = cursor;
            // Column indexes are resolved by name once before iterating, and a missing column
            // throws instead of giving -1.
            int n2 = CursorUtil.getColumnIndexOrThrow(cursor2, "query");
            int n3 = CursorUtil.getColumnIndexOrThrow(cursor2, "description");
            int n4 = CursorUtil.getColumnIndexOrThrow(cursor2, "customValue");
            int n5 = CursorUtil.getColumnIndexOrThrow(cursor2, "type");
            int n6 = CursorUtil.getColumnIndexOrThrow(cursor2, "addedDate");
            int n7 = CursorUtil.getColumnIndexOrThrow(cursor2, "city");
            // Sized from the row count; when there are no rows the method returns an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(cursor2.getCount());
            while (cursor2.moveToNext()) {
                String string4 = cursor2.getString(n2);
                String string5 = cursor2.getString(n3);
                String string6 = cursor2.getString(n4);
                String string2 = cursor2.getString(n5);
                // An unknown type text throws and abandons the whole result; the finally block
                // still closes the cursor and releases the query.
                switch (string2) {
                    case "STATION": {
                        resolvedType = QueryType.STATION;
                        break;
                    }
                    case "CARD": {
                        resolvedType = QueryType.CARD;
                        break;
                    }
                    case "ROUTE": {
                        resolvedType = QueryType.ROUTE;
                        break;
                    }
                    case "DEALER": {
                        resolvedType = QueryType.DEALER;
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string2));
                    }
                }
                String string3 = cursor2.getString(n6);
                int city = cursor2.getInt(n7);
                QueryType entryType = resolvedType;
                ArrayList arrayList2 = arrayList;
                QueryHistory historyEntry = new QueryHistory(string4, string5, string6, entryType, string3, city);
                arrayList2.add(historyEntry);
            }
            ArrayList arrayList3 = arrayList;
            return arrayList3;
        }
        finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }
}
