/*
 * Serves two roles, chosen by the constructor. As a view binding it holds the views of an inflated
 * bus marker info window. As a data access object it holds a Room database plus the inserters and
 * statements it runs on the NFC ticket, tariff, bus line and validation tables. The Object fields
 * take their meaning from that choice: the database methods cast them and work only on an instance
 * built from a RoomDatabase, while inflate fills them with views. Ticket reads share queryTickets,
 * inserts go through insertAll, and deletes and updates go through executeUpdate, which each wrap
 * their work in a transaction.
 */
package unnamed;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBindings;

import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BusMarkerInfoWindowBinding {
    /**
     * 8 when built by inflate and 0 when built from a database; getRoot returns the same cast of
     * rootView in every case, so nothing in this class branches on it.
     */
    public final int type;

    /**
     * The inflated ConstraintLayout for a binding, or the RoomDatabase that every query, insert
     * and statement method casts it to.
     */
    public final Object rootView;

    /**
     * The bottom arrow view on a binding; on a database instance, the inserter built with kind 0
     * that insertTickets uses.
     */
    public final Object bottomArrowDown;

    /**
     * On a database instance, the kind 1 inserter used by insertTariffLines.
     */
    public final Object guidelineIconColumn;

    /**
     * On a database instance, the kind 2 inserter used by insertLineBusLines.
     */
    public final Object timeValue;

    /**
     * On a database instance, the kind 3 inserter used by insertBusLineDetails.
     */
    public final Object plaqueIcon;

    /**
     * On a database instance, the kind 4 inserter used by save.
     */
    public final Object plaqueValue;

    /**
     * On a database instance, the kind 0 statement run by deleteActiveTickets.
     */
    public final Object refreshIcon;

    /**
     * On a database instance, the kind 1 statement run by deleteTicket.
     */
    public final Object speedIcon;

    /**
     * On a database instance, the kind 2 statement run by removeUsedTicket.
     */
    public final Object speedValue;

    public BusMarkerInfoWindowBinding(ViewGroup rootView, Object bottomArrowDown, View guidelineIconColumn, View timeValue, View plaqueIcon, View plaqueValue, View refreshIcon, View speedIcon, View speedValue, int type) {
        this.type = type;
        this.rootView = rootView;
        this.bottomArrowDown = bottomArrowDown;
        this.guidelineIconColumn = guidelineIconColumn;
        this.timeValue = timeValue;
        this.plaqueIcon = plaqueIcon;
        this.plaqueValue = plaqueValue;
        this.refreshIcon = refreshIcon;
        this.speedIcon = speedIcon;
        this.speedValue = speedValue;
    }

    /**
     * Looks up each required child by id in a fixed order, nesting each check inside the last. i
     * always holds the id being checked, so when a lookup returns null the code drops to the throw
     * below with that id. For example, if plaque_value is absent, the four checks before it pass
     * and the exception names plaque_value's resource.
     */
    public static BusMarkerInfoWindowBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the inflated root itself, unattached, so the
        // caller decides where the window's view goes.
        View view = inflater.inflate(R.layout.layout_bus_marker_info_window, null, false);
        int i = R.id.bottom_arrow_down;
        View bottomArrowDown = ViewBindings.findChildViewById(view, i);
        if (bottomArrowDown != null) {
            i = R.id.guideline_icon_column;
            Guideline guidelineIconColumn = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guidelineIconColumn != null) {
                i = R.id.last_update_date_value;
                MaterialTextView timeValue = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (timeValue != null) {
                    i = R.id.plaque_icon;
                    AppCompatImageView plaqueIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (plaqueIcon != null) {
                        i = R.id.plaque_value;
                        MaterialTextView plaqueValue = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                        if (plaqueValue != null) {
                            i = R.id.refresh_icon;
                            AppCompatImageView refreshIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (refreshIcon != null) {
                                i = R.id.speed_icon;
                                AppCompatImageView speedIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (speedIcon != null) {
                                    i = R.id.speed_value;
                                    MaterialTextView speedValue = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                    if (speedValue != null) {
                                        // The root is cast to ConstraintLayout here, which getRoot
                                        // relies on later; 8 marks the instance as a binding.
                                        return new BusMarkerInfoWindowBinding((ConstraintLayout) view, bottomArrowDown, guidelineIconColumn, timeValue, plaqueIcon, plaqueValue, refreshIcon, speedIcon, speedValue, 8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed, with i still holding the id of the first missing
        // view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads every ticket whose isActive flag is 1; the SQL has no placeholders, hence an argument
     * count of 0.
     */
    public final ArrayList<NfcTicketModel> loadActiveTickets() {
        return queryTickets(RoomSQLiteQuery.acquire("SELECT * FROM NfcTickets WHERE isActive=1", 0));
    }

    /** Runs a query on NfcTickets and reads every row. */
    private ArrayList<NfcTicketModel> queryTickets(RoomSQLiteQuery query) {
        // Valid only on an instance built from a RoomDatabase; on a view binding this cast throws
        // ClassCastException.
        RoomDatabase database = (RoomDatabase) this.rootView;
        // Throws if called from inside a suspending Room transaction, which a blocking read like
        // this must not run in.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList<NfcTicketModel> list;
        try {
            // Column indexes are resolved by name once, before the loop; a missing column throws
            // instead of reading the wrong one.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticket");
            int epochTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epochTime");
            int tariffIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tariffId");
            int validityEndDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "validityEndDate");
            int tariffNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tariffName");
            int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int userHashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userHash");
            int isActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int isTicketLiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTicketLive");
            // Sized to the row count so the list does not grow while being filled; an empty result
            // gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String userHash = null;
                // The nullable columns become null when the cell is null. price, isActive and
                // isTicketLive are read without a null check.
                Integer id = cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn));
                String ticket = cursor.isNull(ticketColumn) ? null : cursor.getString(ticketColumn);
                Long epochTime = cursor.isNull(epochTimeColumn) ? null : Long.valueOf(cursor.getLong(epochTimeColumn));
                Integer tariffId = cursor.isNull(tariffIdColumn) ? null : Integer.valueOf(cursor.getInt(tariffIdColumn));
                String validityEndDate = cursor.isNull(validityEndDateColumn) ? null : cursor.getString(validityEndDateColumn);
                String tariffName = cursor.isNull(tariffNameColumn) ? null : cursor.getString(tariffNameColumn);
                double price = cursor.getDouble(priceColumn);
                if (!cursor.isNull(userHashColumn)) {
                    userHash = cursor.getString(userHashColumn);
                }
                // SQLite has no boolean type, so the flags are stored as integers and any non-zero
                // value reads as true.
                boolean isActive = cursor.getInt(isActiveColumn) != 0;
                boolean isTicketLive = cursor.getInt(isTicketLiveColumn) != 0;
                list.add(new NfcTicketModel(id, ticket, epochTime, tariffId, validityEndDate, tariffName, price, userHash, isActive, isTicketLive));
            }
        } finally {
            // Runs even when reading throws. The cursor is closed and the query goes back to
            // Room's pool, so query must not be used after this.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * The first active ticket of the tariff, or null. Like loadActiveTickets, only on a
     * database-backed instance.
     */
    public final NfcTicketModel getNfcActiveTickets(int tariffId) {
        // LIMIT 1 keeps at most one row. With several active tickets for a tariff, the query has
        // no ORDER BY, so it does not fix which one comes back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NfcTickets WHERE isActive = 1 AND tariffId = ? LIMIT 1", 1);
        // Placeholder indexes start at 1.
        query.bindLong(1, tariffId);
        ArrayList<NfcTicketModel> tickets = queryTickets(query);
        return tickets.isEmpty() ? null : tickets.get(0);
    }

    /** The tariffs valid on the bus line; empty when none is stored. */
    public final ArrayList<BusLineDetail> getNfcBusLineDetailByBusLineId(int busLineId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NfcBusLineDetails WHERE busLineId = ?", 1);
        query.bindLong(1, busLineId);
        RoomDatabase database = (RoomDatabase) this.rootView;
        database.assertNotSuspendingTransaction();
        // Same read pattern as queryTickets. The cursor is closed and the query is released in
        // finally even when a column lookup throws.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int busLine = CursorUtil.getColumnIndexOrThrow(cursor, "busLineId");
            int tariffId = CursorUtil.getColumnIndexOrThrow(cursor, "tariffId");
            int detail = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
            ArrayList<BusLineDetail> list = new ArrayList<BusLineDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                // All columns are read without null checks; detail comes back as null when its
                // cell is null.
                list.add(new BusLineDetail(cursor.getInt(id), cursor.getInt(busLine), cursor.getInt(tariffId), cursor.getString(detail)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The stored validations of the ticket; at most one, since ticketId is the key. */
    public final ArrayList<NfcValInfo> loadValInfoByTicketId(int ticketId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NfcValInfo WHERE ticketId = ?", 1);
        query.bindLong(1, ticketId);
        RoomDatabase database = (RoomDatabase) this.rootView;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int ticket = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
            int termId = CursorUtil.getColumnIndexOrThrow(cursor, "termId");
            int busLineId = CursorUtil.getColumnIndexOrThrow(cursor, "busLineId");
            int busStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "busStopIndex");
            int direction = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int epochTime = CursorUtil.getColumnIndexOrThrow(cursor, "epochTime");
            int insertDate = CursorUtil.getColumnIndexOrThrow(cursor, "insertDate");
            ArrayList<NfcValInfo> list = new ArrayList<NfcValInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                // epochTime and insertDate are read as longs and the other five columns as ints,
                // in the order NfcValInfo's constructor takes them.
                list.add(new NfcValInfo(cursor.getInt(ticket), cursor.getInt(termId), cursor.getInt(busLineId), cursor.getInt(busStopIndex), cursor.getInt(direction), cursor.getLong(epochTime), cursor.getLong(insertDate)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Stores a validation in its own transaction, replacing one stored for the same ticket. */
    public final void save(NfcValInfo nfcValInfo) {
        // singletonList wraps the single row so that it can share insertAll with the list-based
        // inserts.
        insertAll((NfcEntityInserter) this.plaqueValue, Collections.singletonList(nfcValInfo));
    }

    /** Stores the tickets; a ticket already stored under the same id is kept (OR IGNORE). */
    public final void insertTickets(List<NfcTicketModel> tickets) {
        insertAll((EntityInsertionAdapter<NfcTicketModel>) this.bottomArrowDown, tickets);
    }

    /** Stores the tariffs offered for NFC tickets. */
    public final void insertTariffLines(List<NfcTariffLine> tariffLines) {
        insertAll((EntityInsertionAdapter<NfcTariffLine>) this.guidelineIconColumn, tariffLines);
    }

    /** Stores the bus lines each tariff is valid on. */
    public final void insertLineBusLines(List<NfcLineBusLine> lineBusLines) {
        insertAll((EntityInsertionAdapter<NfcLineBusLine>) this.timeValue, lineBusLines);
    }

    /** Stores the tariff details per bus line. */
    public final void insertBusLineDetails(List<BusLineDetail> busLineDetails) {
        insertAll((EntityInsertionAdapter<BusLineDetail>) this.plaqueIcon, busLineDetails);
    }

    /** Stores the rows in one transaction. */
    private <T> void insertAll(EntityInsertionAdapter<T> adapter, List<T> rows) {
        // Rows are inserted in one transaction. If adapter.insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the whole batch back, so a list is stored entirely
        // or not at all.
        RoomDatabase database = (RoomDatabase) this.rootView;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            adapter.insert(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes the active tickets (before the server's list is stored again). */
    public final void deleteActiveTickets() {
        // Runs the kind 0 statement with no arguments bound.
        executeUpdate((NfcTicketStatement) this.refreshIcon);
    }

    /** Deletes the ticket with this id. */
    public final void deleteTicket(int id) {
        // Binds id to placeholder 1 of the kind 1 statement.
        executeUpdate((NfcTicketStatement) this.speedIcon, id);
    }

    /** Runs the statement with its arguments bound in order, in a transaction; rows changed. */
    private int executeUpdate(NfcTicketStatement statement, long... args) {
        RoomDatabase database = (RoomDatabase) this.rootView;
        database.assertNotSuspendingTransaction();
        // Borrows a compiled statement from the holder. The outer finally hands it back through
        // release even when the update or the transaction throws.
        SupportSQLiteStatement acquire = statement.acquire();
        // Arguments bind to placeholders 1 to n in the order passed. removeUsedTicket(true, 7)
        // binds 1 to placeholder 1 and 7 to placeholder 2.
        for (int i = 0; i < args.length; i++) {
            acquire.bindLong(i + 1, args[i]);
        }
        try {
            database.beginTransaction();
            try {
                // Rows changed by the statement, returned only after the transaction is marked
                // successful.
                int count = acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    /**
     * Sets the ticket's isActive flag and returns how many rows changed: 0 when no ticket has
     * that id.
     */
    public final int removeUsedTicket(boolean isActive, int id) {
        // The flag is converted to 1 or 0 and passed before the id, so the kind 2 statement
        // receives the flag first and the id second.
        return executeUpdate((NfcTicketStatement) this.speedValue, isActive ? 1 : 0, id);
    }

    /**
     * Every case, including default, returns rootView cast to ConstraintLayout, so the result does
     * not depend on type. On a database-backed instance the cast throws.
     */
    public final ConstraintLayout getRoot() {
        switch (this.type) {
            case 1:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Builds the database side: five inserters and three statements, each given the same database
     * and the kind number that the methods above depend on.
     */
    public BusMarkerInfoWindowBinding(RoomDatabase db) {
        this.type = 0;
        this.rootView = db;
        this.bottomArrowDown = new NfcEntityInserter(db, 0);
        this.guidelineIconColumn = new NfcEntityInserter(db, 1);
        this.timeValue = new NfcEntityInserter(db, 2);
        this.plaqueIcon = new NfcEntityInserter(db, 3);
        this.plaqueValue = new NfcEntityInserter(db, 4);
        this.refreshIcon = new NfcTicketStatement(db, 0);
        this.speedIcon = new NfcTicketStatement(db, 1);
        this.speedValue = new NfcTicketStatement(db, 2);
    }
}
