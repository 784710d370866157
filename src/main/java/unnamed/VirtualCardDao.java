/*
 * Acts as the data access object for stored virtual cards, their tokens and their pass
 * transactions when built from a RoomDatabase, and as a holder of a layout root and its views when
 * built through the nine-argument constructor. The Room constructor fills the Object fields with
 * three insertion adapters and four shared statements over one database. Every query and write
 * method casts those fields back, so these methods only work on an instance built that way. Each
 * of them first asserts it is not inside a suspending transaction. Writes run between
 * beginTransaction and endTransaction, and reads close their cursor and release their query in
 * finally blocks.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsaro.virtualcard.models.VirtualCard;
import java.util.ArrayList;
import java.util.List;

// Kind 0 is the Room DAO, the other kinds wrap a layout root.
public final class VirtualCardDao {
    /**
     * Each Object field holds a Room helper or a view depending on the constructor, and the method
     * that uses it casts it to the type it expects; a wrong cast throws ClassCastException.
     */
    public final Object cardInsertAdapter;
    public final Object clearStatement;
    public final Object database;
    public final Object deleteStatement;
    /**
     * Set to 0 by the Room constructor; the view form stores whatever the caller passes.
     */
    public final int kind;
    public final Object setStatusStatement;
    public final Object tokenInsertAdapter;
    public final Object transactionInsertAdapter;
    public final Object updateBalanceStatement;

    /**
     * Stores the root ViewGroup in database and the other views and objects in the remaining
     * fields in argument order. getConstraintLayout later casts database, so the root passed here
     * has to be a ConstraintLayout.
     */
    public VirtualCardDao(ViewGroup viewGroup, View view, Object obj, Object obj2, Object obj3, View view2, View view3, View view4, int i) {
        this.kind = i;
        this.database = viewGroup;
        this.cardInsertAdapter = view;
        this.tokenInsertAdapter = obj;
        this.transactionInsertAdapter = obj2;
        this.updateBalanceStatement = obj3;
        this.deleteStatement = view2;
        this.clearStatement = view3;
        this.setStatusStatement = view4;
    }

    public final void deleteByRecId(int i) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        // Throws if this blocking call runs inside a transaction opened by a suspending Room call.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.deleteStatement;
        // The shared statement is acquired for this call and gets the record id at position 1. The
        // outer finally releases it even when the update throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, i);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without setTransactionSuccessful, endTransaction rolls back. If
                // executeUpdateDelete throws, this line is skipped, so a failed delete commits
                // nothing.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    public final void deleteAll() {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Same flow as deleteByRecId using the clearing statement, with nothing bound.
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.clearStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    public final VirtualCardTransaction getLatestTransaction() {
        VirtualCardTransaction virtualCardTransaction;
        // Newest transaction by recId, and only one row is read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VirtualCardTransaction order by recId desc limit 1", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Column positions are resolved once before the row is read. They are passed in the
            // order of the VirtualCardTransaction constructor, with amount and balance as doubles
            // and lastDate and insertDate as strings.
            int columnIndex = CursorUtil.getColumnIndex(query, "recId");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "tokenId");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "validatorNo");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "amount");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "balance");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "cardCounter");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "paymentCounter");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "loadCounter");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "tripCount");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "busLine");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "station");
            int columnIndex12 = CursorUtil.getColumnIndex(query, "stationSequence");
            int columnIndex13 = CursorUtil.getColumnIndex(query, "lastDate");
            int columnIndex14 = CursorUtil.getColumnIndex(query, "transferCount");
            int columnIndex15 = CursorUtil.getColumnIndex(query, "transferCode");
            int columnIndex16 = CursorUtil.getColumnIndex(query, "syncStatus");
            int columnIndex17 = CursorUtil.getColumnIndex(query, "insertDate");
            int columnIndex18 = CursorUtil.getColumnIndex(query, "transferFlag");
            // moveToFirst is false on an empty table, which is the only path that returns null.
            if (query.moveToFirst()) {
                virtualCardTransaction = new VirtualCardTransaction(query.getInt(columnIndex), query.getInt(columnIndex2), query.getInt(columnIndex3), query.getDouble(columnIndex4), query.getDouble(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7), query.getInt(columnIndex8), query.getInt(columnIndex9), query.getInt(columnIndex10), query.getInt(columnIndex11), query.getInt(columnIndex12), query.getString(columnIndex13), query.getInt(columnIndex14), query.getInt(columnIndex15), query.getInt(columnIndex16), query.getString(columnIndex17), query.getInt(columnIndex18));
            } else {
                virtualCardTransaction = null;
            }
            return virtualCardTransaction;
        } finally {
            // The cursor is closed and the query released whether the read succeeds or throws.
            query.close();
            acquire.release();
        }
    }

    public final ConstraintLayout getConstraintLayout() {
        // Every kind, the default included, returns database cast to ConstraintLayout; on an
        // instance built from a RoomDatabase that cast throws.
        switch (this.kind) {
            case 1:
                return (ConstraintLayout) this.database;
            case 2:
                return (ConstraintLayout) this.database;
            case 3:
                return (ConstraintLayout) this.database;
            case 4:
                return (ConstraintLayout) this.database;
            default:
                return (ConstraintLayout) this.database;
        }
    }

    public final VirtualCard getFirstVirtualCard() {
        VirtualCard virtualCard;
        // There is no ORDER BY, so when several cards exist SQLite decides which one comes back;
        // with no card stored the result is null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VirtualCards limit 1", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "mifareId");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "recId");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "balance");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "cityNo");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "cardCounter");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "paymentCounter");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "loadCounter");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "cardType");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "tripCounter");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "tripLimit");
            // Subscriber start and end dates are read as longs, unlike the string dates of a
            // transaction.
            int columnIndex11 = CursorUtil.getColumnIndex(query, "subscriberStartDate");
            int columnIndex12 = CursorUtil.getColumnIndex(query, "subscriberEndDate");
            if (query.moveToFirst()) {
                virtualCard = new VirtualCard(query.getString(columnIndex), query.getInt(columnIndex2), query.getDouble(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getInt(columnIndex7), query.getInt(columnIndex8), query.getInt(columnIndex9), query.getInt(columnIndex10), query.getLong(columnIndex11), query.getLong(columnIndex12));
            } else {
                virtualCard = null;
            }
            return virtualCard;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /** Every stored token, oldest first. */
    public final List<VirtualCardToken> getTokens() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VirtualCardToken order by id asc", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // The list is presized to the row count and comes back empty, not null, when no token
            // is stored.
            List<VirtualCardToken> tokens = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Column positions are looked up again for every row with getColumnIndexOrThrow,
                // so a missing column throws instead of yielding a bad index. qrValue stays null
                // when the stored value is null.
                tokens.add(new VirtualCardToken(
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "id")),
                        query.getString(CursorUtil.getColumnIndexOrThrow(query, "token")),
                        query.getLong(CursorUtil.getColumnIndexOrThrow(query, "epochTime")),
                        query.getString(CursorUtil.getColumnIndexOrThrow(query, "validityEndDate")),
                        query.getString(CursorUtil.getColumnIndexOrThrow(query, "userHash")),
                        query.isNull(CursorUtil.getColumnIndexOrThrow(query, "qrValue")) ? null : query.getString(CursorUtil.getColumnIndexOrThrow(query, "qrValue"))));
            }
            return tokens;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /** The passes not yet sent to the server (syncStatus 0; updateStatus sets 1), oldest first. */
    public final List<VirtualCardTransaction> getUnsyncedTransactions() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VirtualCardTransaction WHERE syncStatus = ? order by recId asc", 1);
        // The single placeholder is bound to 0; acquire was told to expect exactly one argument.
        acquire.bindLong(1, 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Rows arrive in ascending recId order, and the list is empty rather than null when
            // nothing matches.
            List<VirtualCardTransaction> transactions = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                transactions.add(new VirtualCardTransaction(
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "recId")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "tokenId")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "validatorNo")),
                        query.getDouble(CursorUtil.getColumnIndexOrThrow(query, "amount")),
                        query.getDouble(CursorUtil.getColumnIndexOrThrow(query, "balance")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "cardCounter")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "paymentCounter")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "loadCounter")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "tripCount")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "busLine")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "station")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "stationSequence")),
                        query.getString(CursorUtil.getColumnIndexOrThrow(query, "lastDate")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "transferCount")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "transferCode")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "syncStatus")),
                        query.getString(CursorUtil.getColumnIndexOrThrow(query, "insertDate")),
                        query.getInt(CursorUtil.getColumnIndexOrThrow(query, "transferFlag"))));
            }
            return transactions;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /** Deletes the stored passes made with this token. */
    public final void deleteTransactionsByTokenId(int tokenId) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // A fresh statement is compiled on every call instead of taken from a shared one, so it is
        // closed here rather than released.
        SupportSQLiteStatement statement = roomDatabase.compileStatement("DELETE FROM VirtualCardTransaction WHERE tokenId = ?");
        statement.bindLong(1, tokenId);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            try {
                // An IOException from close is swallowed, so it cannot replace the outcome of the
                // delete.
                statement.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public final VirtualCardToken getFirstToken() {
        VirtualCardToken virtualCardToken;
        // Oldest token by id, or null when none is stored.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VirtualCardToken order by id asc limit 1", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "token");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "epochTime");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "validityEndDate");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "userHash");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "qrValue");
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndex);
                String string = query.getString(columnIndex2);
                long j = query.getLong(columnIndex3);
                String string2 = query.getString(columnIndex4);
                String string3 = query.getString(columnIndex5);
                // qrValue is the only column checked with isNull; a null there becomes a null
                // field on the token.
                String string4 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                virtualCardToken = new VirtualCardToken(i, string, j, string2, string3, string4);
            } else {
                virtualCardToken = null;
            }
            return virtualCardToken;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public final void insertToken(VirtualCardToken virtualCardToken) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back.
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.tokenInsertAdapter).insert(virtualCardToken);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Stores the card in its own transaction; the card with the same mifareId is replaced.
     */
    public final void insertVirtualCard(VirtualCard virtualCard) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Uses the insert adapter built with index 0 in the Room constructor, in its own
        // transaction like insertToken.
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.cardInsertAdapter).insert(virtualCard);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final void insertTransaction(VirtualCardTransaction virtualCardTransaction) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Uses the insert adapter built with index 2, in the same transaction pattern as the other
        // inserts.
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.transactionInsertAdapter).insert(virtualCardTransaction);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final void updateBalance(int i, double d, int i2, int i3) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.updateBalanceStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Binding positions follow the statement's placeholders: d at 1, i2 at 2, i3 at 3 and i
        // last at 4. Reordering these calls changes which value lands in which placeholder.
        acquire.bindDouble(1, d);
        acquire.bindLong(2, i2);
        acquire.bindLong(3, i3);
        acquire.bindLong(4, i);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    public final void updateStatus(int i) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.setStatusStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Position 1 always gets the constant 1, and position 2 gets the caller's value i.
        acquire.bindLong(1, 1);
        acquire.bindLong(2, i);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    public VirtualCardDao(RoomDatabase roomDatabase) {
        this.kind = 0;
        this.database = roomDatabase;
        // All seven helpers share this database, and the index picks each one's variant. Insert
        // adapters 0, 1 and 2 serve insertVirtualCard, insertToken and insertTransaction.
        // Statements 0 to 3 serve updateBalance, deleteByRecId, deleteAll and updateStatus.
        this.cardInsertAdapter = new VirtualCardInsertAdapter(roomDatabase, 0);
        this.tokenInsertAdapter = new VirtualCardInsertAdapter(roomDatabase, 1);
        this.transactionInsertAdapter = new VirtualCardInsertAdapter(roomDatabase, 2);
        this.updateBalanceStatement = new VirtualCardUpdateStatement(roomDatabase, 0);
        this.deleteStatement = new VirtualCardUpdateStatement(roomDatabase, 1);
        this.clearStatement = new VirtualCardUpdateStatement(roomDatabase, 2);
        this.setStatusStatement = new VirtualCardUpdateStatement(roomDatabase, 3);
    }
}
