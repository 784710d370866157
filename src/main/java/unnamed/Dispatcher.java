/*
 * Reads and writes the favourite routes of the Room route table. The two lookups bind their
 * arguments into a RoomSQLiteQuery and share the private query helper, which turns each cursor row
 * into a RouteCodeResult. That helper turns the stored enum names back into constants through
 * stringToDirectionType and stringToDataType. insert and delete each commit in their own
 * transaction, and delete borrows its compiled statement from deleteStatement and hands it back
 * afterwards. Each database entry point first asserts that no suspending transaction is running.
 * findStationByCode goes through the station DAO of the same database instead of this table.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes;
import com.evsaro.baseapp.data.local.db.ApplicationDatabase;
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.data.models.routes.RouteCodeResult;

import java.util.ArrayList;

/**
 * Room DAO for the route table: the user's favourite routes, per city. The insert adapter uses
 * this DAO as its enum converter; the reverse mappings are below.
 */
public final class Dispatcher {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final MultiEntityStatement deleteStatement;

    public Dispatcher(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Both helpers are built once and reused for every call; the delete statement is borrowed
        // and returned on each delete rather than compiled again.
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, roomDatabase, 1);
        this.deleteStatement = new MultiEntityStatement(this, roomDatabase, 1);
    }

    /** The favourite routes stored for the city; empty when there are none. */
    public final ArrayList<RouteCodeResult> getFavouriteRoutes(int cityNo) {
        // The argument count given to acquire must match the number of ? placeholders, and the
        // bind indexes start at 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM route WHERE cityNo = ?", 1);
        acquire.bindLong(1, cityNo);
        return query(acquire);
    }

    /** The favourite with this route number in the city, or null. */
    public final RouteCodeResult findFavourite(int cityNo, Integer routeNo) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM route WHERE cityNo = ? AND routeNo = ? LIMIT 1", 2);
        acquire.bindLong(1, cityNo);
        // A null routeNo binds SQL NULL, and "routeNo = NULL" never matches in SQL, so a null
        // routeNo always gives null.
        if (routeNo == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, routeNo);
        }
        ArrayList<RouteCodeResult> routes = query(acquire);
        // LIMIT 1 keeps the list to at most one element, so only an empty list needs handling.
        return routes.isEmpty() ? null : routes.get(0);
    }

    /** Stores the route in its own transaction; an id of 0 gets a new id. */
    public final void insert(RouteCodeResult route) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(route);
            // Marking success before endTransaction commits the row; if insert throws, the finally
            // block ends the transaction unmarked and it rolls back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Deletes the favourites with this route code. */
    public final void delete(String code) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is acquired outside both try blocks and released in the outer finally, so
        // it returns to the pool even when the update or the transaction fails.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        acquire.bindString(1, code);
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

    /** Reverse of the insert adapter's direction mapping: the stored constant name. */
    public static RouteKind stringToDirectionType(String value) {
        // An unknown name throws IllegalArgumentException, and a null value throws
        // NullPointerException, so callers test for NULL first. Renaming a RouteKind constant
        // makes older stored rows unreadable: a stored "RING" with no RING constant fails the
        // whole read.
        switch (value) {
            case "DEFAULT":
                return RouteKind.DEFAULT;
            case "FORWARD":
                return RouteKind.FORWARD;
            case "BOTH":
                return RouteKind.BOTH;
            case "RING":
                return RouteKind.RING;
            case "BACKWARD":
                return RouteKind.BACKWARD;
            case "UNDEFINED":
                return RouteKind.UNDEFINED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /** Reverse of the insert adapters' dataType mapping, shared with FavouriteStationsDao. */
    public static RouteAndStationTypes stringToDataType(String value) {
        // Same strict mapping as the direction converter: every stored name must match a
        // RouteAndStationTypes constant exactly.
        switch (value) {
            case "FAV_HEADER_ROUTE":
                return RouteAndStationTypes.FAV_HEADER_ROUTE;
            case "FAV_HEADER_STATION":
                return RouteAndStationTypes.FAV_HEADER_STATION;
            case "FAV_ROUTE":
                return RouteAndStationTypes.FAV_ROUTE;
            case "FAV_STATION":
                return RouteAndStationTypes.FAV_STATION;
            case "HEADER_STATION":
                return RouteAndStationTypes.HEADER_STATION;
            case "HEADER_ROUTE":
                return RouteAndStationTypes.HEADER_ROUTE;
            case "STATION":
                return RouteAndStationTypes.STATION;
            case "ROUTE":
                return RouteAndStationTypes.ROUTE;
            case "HEADER_SEARCH_RESULT":
                return RouteAndStationTypes.HEADER_SEARCH_RESULT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    private ArrayList<RouteCodeResult> query(RoomSQLiteQuery acquire) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Columns are looked up once by name before the loop; a column missing from the table
            // throws here instead of giving wrong values per row.
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            int code = CursorUtil.getColumnIndexOrThrow(query, "code");
            int description = CursorUtil.getColumnIndexOrThrow(query, "description");
            int routeNo = CursorUtil.getColumnIndexOrThrow(query, "routeNo");
            int routeCodeDescription = CursorUtil.getColumnIndexOrThrow(query, "routeCodeDescription");
            int transportType = CursorUtil.getColumnIndexOrThrow(query, "transportType");
            int transportTypeName = CursorUtil.getColumnIndexOrThrow(query, "transportTypeName");
            int directionType = CursorUtil.getColumnIndexOrThrow(query, "directionType");
            int mobileColumnLeft = CursorUtil.getColumnIndexOrThrow(query, "mobileColumnLeft");
            int mobileColumnRight = CursorUtil.getColumnIndexOrThrow(query, "mobileColumnRight");
            int cityNo = CursorUtil.getColumnIndexOrThrow(query, "cityNo");
            int dataType = CursorUtil.getColumnIndexOrThrow(query, "dataType");
            // The row count only sets the starting capacity; the loop still stops when moveToNext
            // returns false.
            ArrayList<RouteCodeResult> list = new ArrayList<RouteCodeResult>(query.getCount());
            while (query.moveToNext()) {
                // id, code and cityNo are read with no NULL check, and every other column maps SQL
                // NULL to Java null. For example, a row with routeNo NULL and directionType
                // "FORWARD" gives routeNo null and RouteKind.FORWARD.
                list.add(new RouteCodeResult(
                        query.getInt(id),
                        query.getString(code),
                        query.isNull(description) ? null : query.getString(description),
                        query.isNull(routeNo) ? null : Integer.valueOf(query.getInt(routeNo)),
                        query.isNull(routeCodeDescription) ? null : query.getString(routeCodeDescription),
                        query.isNull(transportType) ? null : query.getString(transportType),
                        query.isNull(transportTypeName) ? null : query.getString(transportTypeName),
                        query.isNull(directionType) ? null : stringToDirectionType(query.getString(directionType)),
                        query.isNull(mobileColumnLeft) ? null : query.getString(mobileColumnLeft),
                        query.isNull(mobileColumnRight) ? null : query.getString(mobileColumnRight),
                        query.getInt(cityNo),
                        query.isNull(dataType) ? null : stringToDataType(query.getString(dataType))));
            }
            return list;
        } finally {
            // The cursor is closed and the query released even when mapping throws; the query must
            // not be bound or run again after this.
            query.close();
            acquire.release();
        }
    }

    /** The favourite station with this code in the city, or null (read through the database's station DAO). */
    public final ActiveStationModel findStationByCode(int cityNo, String stationCode) {
        // The cast needs the database passed to the constructor to be an ApplicationDatabase; any
        // other RoomDatabase throws ClassCastException here.
        return ((ApplicationDatabase) database).thirdDao().getStation(cityNo, stationCode);
    }
}
