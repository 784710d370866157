/*
 * Room database implementation for six tables. clearAllTables empties route, stations,
 * PhysicalCards, ApplicationMenus, StartPopup and QueryHistory in one transaction, and
 * createInvalidationTracker watches the same six names, so a table added to one list belongs in
 * the other too. createOpenHelper wraps a RoomOpenHelper around DatabaseSchemaDelegate and passes
 * it to the factory from the configuration. Each DAO accessor builds its object once, passing this
 * database, and caches it in a volatile field under double-checked locking. The static helpers let
 * outside code read the inherited callback list and set the open database.
 */
package com.evsaro.baseapp.data.local.db;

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

import unnamed.AppMenuDao;
import unnamed.BalanceRepository;
import unnamed.DatabaseSchemaDelegate;
import unnamed.Dispatcher;
import unnamed.FavouriteStationsDao;
import unnamed.QueryHistoryDao;
import unnamed.QueryHistoryDaoImpl;
import unnamed.StartPopupDao;

public final class ApplicationDatabase_Impl extends ApplicationDatabase {
    /**
     * Filled by secondDao on its first call; volatile so the unlocked read in secondDao sees a
     * fully built Dispatcher.
     */
    public volatile Dispatcher routeDao;

    /**
     * Cache for thirdDao, null until its first call.
     */
    public volatile FavouriteStationsDao stationDao;

    /**
     * Cache for fourthDao.
     */
    public volatile BalanceRepository applicationMenuDao;

    /**
     * Cache for firstDao.
     */
    public volatile AppMenuDao physicalCardDao;

    /**
     * Cache for sixthDao, which returns it typed as QueryHistoryDao.
     */
    public volatile QueryHistoryDaoImpl startPopupDao;

    /**
     * Cache for fifthDao.
     */
    public volatile StartPopupDao queryHistoryDao;

    @Override
    public final void clearAllTables() {
        // Main-thread calls are refused unless the configuration allows main-thread queries,
        // because the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction. If any delete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `route`");
            _db.execSQL("DELETE FROM `stations`");
            _db.execSQL("DELETE FROM `PhysicalCards`");
            _db.execSQL("DELETE FROM `ApplicationMenus`");
            _db.execSQL("DELETE FROM `StartPopup`");
            _db.execSQL("DELETE FROM `QueryHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction in every case and folds the write-ahead log into the main
            // file. The returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it only runs when no outer
            // transaction is still open. It then shrinks the file after the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so only the listed table names
        // are observed for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "route","stations","PhysicalCards","ApplicationMenus","StartPopup","QueryHistory");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings go into RoomOpenHelper's identity-hash and legacy-hash parameters.
        RoomOpenHelper delegate = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 24, 0), "fd06c1b0570a6cc261bf87fae3bf9160", "485427a09b1325d7b82291f1682b9438");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags turn off the no-backup directory and data loss on recovery.
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, delegate, false, false);
        // The factory supplied in the configuration decides which SQLite open helper is actually
        // built.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Every DAO type maps to an empty list, so none of them requires a type converter.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(Dispatcher.class, Collections.emptyList());
        _typeConvertersMap.put(FavouriteStationsDao.class, Collections.emptyList());
        _typeConvertersMap.put(BalanceRepository.class, Collections.emptyList());
        _typeConvertersMap.put(AppMenuDao.class, Collections.emptyList());
        _typeConvertersMap.put(QueryHistoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(StartPopupDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Dispatcher secondDao() {
        // This is double-checked locking. The unlocked check serves the common case, and the
        // second check under the lock stops two threads that both saw null from creating two
        // Dispatchers.
        if (routeDao != null) {
            return routeDao;
        } else {
            synchronized(this) {
                if(routeDao == null) {
                    routeDao = new Dispatcher(this);
                }
                return routeDao;
            }
        }
    }

    @Override
    public final FavouriteStationsDao thirdDao() {
        if (stationDao != null) {
            return stationDao;
        } else {
            synchronized(this) {
                if(stationDao == null) {
                    stationDao = new FavouriteStationsDao(this);
                }
                return stationDao;
            }
        }
    }

    @Override
    public final BalanceRepository fourthDao() {
        if (applicationMenuDao != null) {
            return applicationMenuDao;
        } else {
            synchronized(this) {
                if(applicationMenuDao == null) {
                    applicationMenuDao = new BalanceRepository(this);
                }
                return applicationMenuDao;
            }
        }
    }

    @Override
    public final AppMenuDao firstDao() {
        if (physicalCardDao != null) {
            return physicalCardDao;
        } else {
            synchronized(this) {
                if(physicalCardDao == null) {
                    physicalCardDao = new AppMenuDao(this);
                }
                return physicalCardDao;
            }
        }
    }

    @Override
    public final StartPopupDao fifthDao() {
        if (queryHistoryDao != null) {
            return queryHistoryDao;
        } else {
            synchronized(this) {
                if(queryHistoryDao == null) {
                    queryHistoryDao = new StartPopupDao(this);
                }
                return queryHistoryDao;
            }
        }
    }

    @Override
    public final QueryHistoryDao sixthDao() {
        if (startPopupDao != null) {
            return startPopupDao;
        } else {
            synchronized(this) {
                if(startPopupDao == null) {
                    startPopupDao = new QueryHistoryDaoImpl(this);
                }
                return startPopupDao;
            }
        }
    }

    /**
     * getCallbacks, getCallbackList and getCallbackItems all return the same inherited mCallbacks
     * list.
     */
    public static List getCallbacks(ApplicationDatabase_Impl $this) {
        return $this.mCallbacks;
    }

    public static List getCallbackList(ApplicationDatabase_Impl $this) {
        return $this.mCallbacks;
    }

    /**
     * Stores the opened database in the inherited mDatabase field.
     */
    public static void setDatabase(ApplicationDatabase_Impl $this, SupportSQLiteDatabase db) {
        $this.mDatabase = db;
    }

    /** Opens the inherited tracker set-up to DatabaseSchemaDelegate.onOpen, in another package. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    public static List getCallbackItems(ApplicationDatabase_Impl $this) {
        return $this.mCallbacks;
    }
}
