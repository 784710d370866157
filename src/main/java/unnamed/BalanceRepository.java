/*
 * Reads the PhysicalCards table into UserCardModel objects through Room's low-level query API. The
 * constructor keeps the database and builds an insertion adapter bound to this DAO.
 * getPhysicalCards runs a plain select, maps each cursor row by column name, and always frees the
 * cursor and the pooled query.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evsaro.baseapp.data.models.cards.UserCardModel;

import java.util.ArrayList;

/**
 * Room DAO for the PhysicalCards table: the user's physical cards, one row per mifareId.
 */
public final class BalanceRepository {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;

    public BalanceRepository(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, roomDatabase, 3);
    }

    /** Every stored physical card; empty when none is stored. */
    public final ArrayList<UserCardModel> getPhysicalCards() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PhysicalCards", 0);
        RoomDatabase roomDatabase = this.database;
        // Room throws here if this blocking read is made from inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, so rows come straight from the live cursor,
        // which the finally block must close.
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Indexes are looked up once by name, so the table's column order does not matter. A
            // missing column throws before any row is read.
            int mifareId = CursorUtil.getColumnIndexOrThrow(query, "mifareId");
            int name = CursorUtil.getColumnIndexOrThrow(query, "name");
            int cardType = CursorUtil.getColumnIndexOrThrow(query, "cardType");
            int currentAmount = CursorUtil.getColumnIndexOrThrow(query, "currentAmount");
            int registrationDate = CursorUtil.getColumnIndexOrThrow(query, "registrationDate");
            int expireDate = CursorUtil.getColumnIndexOrThrow(query, "expireDate");
            int waitingAmount = CursorUtil.getColumnIndexOrThrow(query, "waitingAmount");
            int waitingAmountDate = CursorUtil.getColumnIndexOrThrow(query, "waitingAmountDate");
            int topUpEligibility = CursorUtil.getColumnIndexOrThrow(query, "topUpEligibility");
            int hasRemoteTopUp = CursorUtil.getColumnIndexOrThrow(query, "hasRemoteTopUp");
            // Sized to the row count. An empty table gives an empty list, never null.
            ArrayList<UserCardModel> list = new ArrayList<UserCardModel>(query.getCount());
            while (query.moveToNext()) {
                // Booleans are stored as 1 or 0; any non-zero value reads as true.
                list.add(new UserCardModel(
                        query.getString(mifareId),
                        query.getString(name),
                        query.getString(cardType),
                        query.getDouble(currentAmount),
                        query.getString(registrationDate),
                        query.getString(expireDate),
                        query.getDouble(waitingAmount),
                        query.getString(waitingAmountDate),
                        query.getInt(topUpEligibility) != 0,
                        query.getInt(hasRemoteTopUp) != 0));
            }
            return list;
        } finally {
            // Runs even when mapping a row throws. Releasing hands the query object back to Room's
            // pool, so it must not be used afterwards.
            query.close();
            acquire.release();
        }
    }
}
