/*
 * Room database implementation for eight tables: VirtualCards, VirtualCardToken,
 * VirtualCardTransaction, NfcTickets, NfcBusLineDetails, NfcTariffLines, NfcLineBusLines and
 * NfcValInfo. clearAllTables and createInvalidationTracker both name these same tables, and
 * createOpenHelper wraps RoomOpenHelper with DatabaseSchemaDelegate and hands it to the configured
 * factory. getRecordDao and getSyncDao each build their DAO once, using double-checked locking on
 * a volatile field. Static helpers expose the inherited callback list and mDatabase to outside
 * code.
 */
package com.evsaro.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BusMarkerInfoWindowBinding;
import unnamed.DatabaseSchemaDelegate;
import unnamed.VirtualCardDao;

public final class DatabaseImpl_Impl extends DatabaseImpl {
    /**
     * Cache for getRecordDao. It is volatile so the unlocked read sees a fully built
     * BusMarkerInfoWindowBinding.
     */
    public volatile BusMarkerInfoWindowBinding nfcDao;

    /**
     * Cache for getSyncDao, null until its first call.
     */
    public volatile VirtualCardDao virtualCardDao;

    @Override
    public final BusMarkerInfoWindowBinding getRecordDao() {
        // The first check skips the lock in the common case. The repeat check inside the lock
        // keeps two racing threads from building two instances.
        if (this.nfcDao != null) {
            return this.nfcDao;
        } else {
            synchronized (this) {
                if (this.nfcDao == null) {
                    this.nfcDao = new BusMarkerInfoWindowBinding(this);
                }
                return this.nfcDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // This is blocking work, so main-thread calls are refused unless main-thread queries are
        // allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction. A throw skips setTransactionSuccessful, so
            // endTransaction rolls every table back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `VirtualCards`");
            _db.execSQL("DELETE FROM `VirtualCardToken`");
            _db.execSQL("DELETE FROM `VirtualCardTransaction`");
            _db.execSQL("DELETE FROM `NfcTickets`");
            _db.execSQL("DELETE FROM `NfcBusLineDetails`");
            _db.execSQL("DELETE FROM `NfcTariffLines`");
            _db.execSQL("DELETE FROM `NfcLineBusLines`");
            _db.execSQL("DELETE FROM `NfcValInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Always runs after the transaction, folding the write-ahead log into the database
            // file and closing the cursor at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables or views. A table added to clearAllTables belongs
        // in this list too.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "VirtualCards", "VirtualCardToken", "VirtualCardTransaction", "NfcTickets", "NfcBusLineDetails", "NfcTariffLines", "NfcLineBusLines", "NfcValInfo");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings fill RoomOpenHelper's identity-hash and legacy-hash parameters.
        RoomOpenHelper delegate = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 8, 1), "8d4711ee992499b9d8ad03ffeecc0c2b", "9dded497d989a25217470bf625cdd11f");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The no-backup directory and data loss on recovery are both turned off.
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, delegate, false, false);
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are defined, and getRequiredAutoMigrationSpecs below likewise needs
        // no specs.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Both DAO types map to empty lists, so neither needs a type converter.
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(VirtualCardDao.class, Collections.emptyList());
        typeConvertersMap.put(BusMarkerInfoWindowBinding.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final VirtualCardDao getSyncDao() {
        if (this.virtualCardDao != null) {
            return this.virtualCardDao;
        } else {
            synchronized (this) {
                if (this.virtualCardDao == null) {
                    this.virtualCardDao = new VirtualCardDao(this);
                }
                return this.virtualCardDao;
            }
        }
    }

    /**
     * getCallbacks, getCallbackList and getCallbackItems all return the same inherited mCallbacks
     * list.
     */
    public static List getCallbacks(DatabaseImpl_Impl $this) {
        return $this.mCallbacks;
    }

    public static List getCallbackList(DatabaseImpl_Impl $this) {
        return $this.mCallbacks;
    }

    /**
     * Stores the opened database in the inherited mDatabase field.
     */
    public static void setDatabase(DatabaseImpl_Impl $this, SupportSQLiteDatabase db) {
        $this.mDatabase = db;
    }

    /** Opens the inherited tracker set-up to DatabaseSchemaDelegate.onOpen, in another package. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    public static List getCallbackItems(DatabaseImpl_Impl $this) {
        return $this.mCallbacks;
    }
}
