package unnamed;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.room.RoomDatabase;

import com.evsaro.coreapp.R$id;
import com.evsaro.coreapp.R$layout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * Used in two ways. As the view binding for the bus marker info window it has type 8 and the
 * fields hold views. Built from a RoomDatabase it has type 0 and the fields hold the database and
 * its statements. This is why the fields are typed Object.
 */
public final class BusMarkerInfoWindowBinding {
    public final int type;

    public final Object rootView;

    public final Object bottomArrowDown;

    public final Object guidelineIconColumn;

    public final Object timeValue;

    public final Object plaqueIcon;

    public final Object plaqueValue;

    public final Object refreshIcon;

    public final Object speedIcon;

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
     * Inflated with no parent and not attached, so the info window's root stands alone.
     */
    public static BusMarkerInfoWindowBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R$layout.layout_bus_marker_info_window, null, false);
        // i tracks the id looked up last, so the exception below names the first missing view.
        int i = R$id.bottom_arrow_down;
        View bottomArrowDown = ViewFinder.findChildViewById(i, view);
        if (bottomArrowDown != null) {
            i = R$id.guideline_icon_column;
            Guideline guidelineIconColumn = (Guideline) ViewFinder.findChildViewById(i, view);
            if (guidelineIconColumn != null) {
                i = R$id.last_update_date_value;
                MaterialTextView timeValue = (MaterialTextView) ViewFinder.findChildViewById(i, view);
                if (timeValue != null) {
                    i = R$id.plaque_icon;
                    AppCompatImageView plaqueIcon = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
                    if (plaqueIcon != null) {
                        i = R$id.plaque_value;
                        MaterialTextView plaqueValue = (MaterialTextView) ViewFinder.findChildViewById(i, view);
                        if (plaqueValue != null) {
                            i = R$id.refresh_icon;
                            AppCompatImageView refreshIcon = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
                            if (refreshIcon != null) {
                                i = R$id.speed_icon;
                                AppCompatImageView speedIcon = (AppCompatImageView) ViewFinder.findChildViewById(i, view);
                                if (speedIcon != null) {
                                    i = R$id.speed_value;
                                    MaterialTextView speedValue = (MaterialTextView) ViewFinder.findChildViewById(i, view);
                                    if (speedValue != null) {
                                        return new BusMarkerInfoWindowBinding((ConstraintLayout) view, bottomArrowDown, guidelineIconColumn, timeValue, plaqueIcon, plaqueValue, refreshIcon, speedIcon, speedValue, 8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Works only on a database-backed instance. On a view-binding instance the cast to
     * RoomDatabase throws ClassCastException.
     */
    public final ArrayList loadActiveTickets() {
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM NfcTickets WHERE isActive=1");
        RoomDatabase database = (RoomDatabase) this.rootView;
        // Room check that the query is not run from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DatabaseQueries.query(database, query, false);
        ArrayList list;
        try {
            // Each lookup throws if the column is absent from the result set, before any row is
            // read.
            int idColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "id");
            int ticketColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "ticket");
            int epochTimeColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "epochTime");
            int tariffIdColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "tariffId");
            int validityEndDateColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "validityEndDate");
            int tariffNameColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "tariffName");
            int priceColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "price");
            int userHashColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "userHash");
            int isActiveColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isActive");
            int isTicketLiveColumn = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isTicketLive");
            // Presized to the row count, so an empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String userHash = null;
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
                // Booleans are stored as integers, and any nonzero value reads as true.
                boolean isActive = cursor.getInt(isActiveColumn) != 0;
                boolean isTicketLive = cursor.getInt(isTicketLiveColumn) != 0;
                list.add(new NfcTicketModel(id, ticket, epochTime, tariffId, validityEndDate, tariffName, price, userHash, isActive, isTicketLive));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Every type returns rootView cast to ConstraintLayout, so calling this on a database-backed
     * instance throws.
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
     * Database-backed form with type 0. The view fields are reused to hold five NFC inserters and
     * three ticket statements.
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
