/*
 * Reads and deletes favourite stations in the stations table through Room. Both reads build a
 * RoomSQLiteQuery, bind the city number (and the station id) and pass it to the private query
 * helper, which maps each cursor row to an ActiveStationModel and then frees the cursor and the
 * query. The delete reuses the single statement held by deleteStatement, runs it inside a
 * transaction and hands it back afterwards. Each method asserts that it is not called from a
 * suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;

import java.util.ArrayList;

/**
 * Room DAO for the stations table: the user's favourite stations, per city.
 */
public final class FavouriteStationsDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final MultiEntityStatement deleteStatement;

    public FavouriteStationsDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, roomDatabase, 2);
        this.deleteStatement = new MultiEntityStatement(this, roomDatabase, 2);
    }

    /** The favourite stations stored for the city; empty when there are none. */
    public final ArrayList<ActiveStationModel> getFavouriteStations(int cityNo) {
        // The second argument is the number of ? placeholders, and bind indexes start at 1, so the
        // city number goes to index 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stations WHERE cityNo = ?", 1);
        acquire.bindLong(1, cityNo);
        return query(acquire);
    }

    /** The favourite with this station id in the city, or null. */
    public final ActiveStationModel getStation(int cityNo, String stationId) {
        // Because of LIMIT 1 the list has at most one row, so the method returns its first element
        // or null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stations WHERE cityNo = ? AND stationId = ? LIMIT 1", 2);
        acquire.bindLong(1, cityNo);
        acquire.bindString(2, stationId);
        ArrayList<ActiveStationModel> stations = query(acquire);
        return stations.isEmpty() ? null : stations.get(0);
    }

    /** Deletes the favourites with this station id. */
    public final void deleteByStationId(int stationId) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is shared, so it must be released in the outer finally; otherwise later
        // deletes cannot get it back.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        acquire.bindLong(1, stationId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this call, endTransaction rolls the delete back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            this.deleteStatement.release(acquire);
        }
    }

    private ArrayList<ActiveStationModel> query(RoomSQLiteQuery acquire) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Each column index is looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            int stationId = CursorUtil.getColumnIndexOrThrow(query, "stationId");
            int description = CursorUtil.getColumnIndexOrThrow(query, "description");
            int stationType = CursorUtil.getColumnIndexOrThrow(query, "stationType");
            int altitude = CursorUtil.getColumnIndexOrThrow(query, "altitude");
            int isActive = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int latitude = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int longitude = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int distance = CursorUtil.getColumnIndexOrThrow(query, "distance");
            int selected = CursorUtil.getColumnIndexOrThrow(query, "selected");
            int cityNo = CursorUtil.getColumnIndexOrThrow(query, "cityNo");
            int dataType = CursorUtil.getColumnIndexOrThrow(query, "dataType");
            // The list is sized to the cursor's row count, so an empty result gives an empty list,
            // never null.
            ArrayList<ActiveStationModel> list = new ArrayList<ActiveStationModel>(query.getCount());
            while (query.moveToNext()) {
                // Null columns become null fields. selected is stored as an int, so 1 gives true
                // and 0 gives false. dataType is stored as text and converted by
                // Dispatcher.stringToDataType.
                list.add(new ActiveStationModel(
                        query.getInt(id),
                        query.getInt(stationId),
                        query.isNull(description) ? null : query.getString(description),
                        query.isNull(stationType) ? null : Integer.valueOf(query.getInt(stationType)),
                        query.isNull(altitude) ? null : query.getString(altitude),
                        query.isNull(isActive) ? null : Integer.valueOf(query.getInt(isActive)),
                        query.isNull(latitude) ? null : query.getString(latitude),
                        query.isNull(longitude) ? null : query.getString(longitude),
                        query.isNull(distance) ? null : Float.valueOf(query.getFloat(distance)),
                        query.getInt(selected) != 0,
                        query.getInt(cityNo),
                        query.isNull(dataType) ? null : Dispatcher.stringToDataType(query.getString(dataType))));
            }
            return list;
        } finally {
            // This runs even when mapping throws, so the cursor is closed and the pooled query is
            // returned either way.
            query.close();
            acquire.release();
        }
    }
}
