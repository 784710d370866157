package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.CleanupCallback;

import com.evsaro.baseapp.data.local.db.ApplicationDatabase_Impl;
import com.evsaro.database.DatabaseImpl_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One delegate serves two Room databases, chosen by variant. Every method switches on variant the
 * same way, so adding a table to one database means editing the same branch in createAllTables,
 * dropAllTables and onValidateSchema, plus that branch's identity hash.
 */
public final class DatabaseSchemaDelegate extends SchemaDelegate {

    /**
     * 0 selects the database with route, stations, PhysicalCards, ApplicationMenus, StartPopup and
     * QueryHistory. Every other value, negatives included, selects the database with the virtual
     * card and Nfc tables.
     */
    public final int variant;
    public final RoomDatabase roomDatabase;

    /**
     * The roomDatabase must be an ApplicationDatabase_Impl when variant is 0 and a
     * DatabaseImpl_Impl for any other value. dropAllTables, onCreate and onOpen cast it to match,
     * so a mismatched pair is not caught here. It throws ClassCastException later, in the first of
     * those methods to run.
     */
    public DatabaseSchemaDelegate(RoomDatabase roomDatabase, int version, int variant) {
        // version goes to the superclass unchanged; this class never reads it.
        super(version);
        this.variant = variant;
        this.roomDatabase = roomDatabase;
    }

    /**
     * Creates every table of the selected database and records its identity hash in
     * room_master_table. The master table is created last in both branches, after the tables it
     * describes.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (variant) {
            case 0: {
                // IF NOT EXISTS makes rerunning this harmless for a table that already exists, but
                // it also leaves an older layout untouched. Such a table is caught by
                // onValidateSchema, not here.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `route` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `description` TEXT, `routeNo` INTEGER, `routeCodeDescription` TEXT, `transportType` TEXT, `transportTypeName` TEXT, `directionType` TEXT, `mobileColumnLeft` TEXT, `mobileColumnRight` TEXT, `cityNo` INTEGER NOT NULL, `dataType` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `stations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationId` INTEGER NOT NULL, `description` TEXT, `stationType` INTEGER, `altitude` TEXT, `isActive` INTEGER, `latitude` TEXT, `longitude` TEXT, `distance` REAL, `selected` INTEGER NOT NULL, `cityNo` INTEGER NOT NULL, `dataType` TEXT)");
                // mifareId is a text primary key with no AUTOINCREMENT, so each row is keyed by
                // the card id supplied on insert and there is at most one row per card.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PhysicalCards` (`mifareId` TEXT NOT NULL, `name` TEXT NOT NULL, `cardType` TEXT NOT NULL, `currentAmount` REAL NOT NULL, `registrationDate` TEXT NOT NULL, `expireDate` TEXT NOT NULL, `waitingAmount` REAL NOT NULL, `waitingAmountDate` TEXT NOT NULL, `topUpEligibility` INTEGER NOT NULL, `hasRemoteTopUp` INTEGER NOT NULL, PRIMARY KEY(`mifareId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationMenus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER, `menuCd` TEXT, `tranCd` TEXT, `description` TEXT, `menuName` TEXT, `menuOrder` TEXT, `menuMainOrder` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StartPopup` (`id` INTEGER NOT NULL, `popupId` TEXT NOT NULL, `popupType` TEXT, `title` TEXT, `message` TEXT, `url` TEXT, `imageUrl` TEXT, `urlButtonText` TEXT, `isShowAgain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The query text itself is the primary key, so history holds at most one row per
                // distinct query.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `QueryHistory` (`query` TEXT NOT NULL, `description` TEXT NOT NULL, `customValue` TEXT NOT NULL, `type` TEXT NOT NULL, `addedDate` TEXT NOT NULL, `city` INTEGER NOT NULL, PRIMARY KEY(`query`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps a single row with id 42 in room_master_table and compares its
                // identity_hash on open with the hash it expects for this schema. INSERT OR
                // REPLACE overwrites any earlier row, so running createAllTables again still
                // leaves exactly one row. Any change to the tables above needs a matching change
                // to this hash.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd06c1b0570a6cc261bf87fae3bf9160')");
                break;
            }
            default: {
                // Date-like columns differ in type across these tables: INTEGER here and in
                // NfcValInfo, TEXT in VirtualCardToken and VirtualCardTransaction. Each type is
                // repeated in onValidateSchema and must stay in step with it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VirtualCards` (`mifareId` TEXT NOT NULL, `recId` INTEGER NOT NULL, `balance` REAL NOT NULL, `cityNo` INTEGER NOT NULL, `cardCounter` INTEGER NOT NULL, `paymentCounter` INTEGER NOT NULL, `loadCounter` INTEGER NOT NULL, `cardType` INTEGER NOT NULL, `tripCounter` INTEGER NOT NULL, `tripLimit` INTEGER NOT NULL, `subscriberStartDate` INTEGER NOT NULL, `subscriberEndDate` INTEGER NOT NULL, PRIMARY KEY(`mifareId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VirtualCardToken` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT NOT NULL, `epochTime` INTEGER NOT NULL, `validityEndDate` TEXT NOT NULL, `userHash` TEXT NOT NULL, `qrValue` TEXT)");
                // recId uses AUTOINCREMENT, so SQLite never reuses a transaction id, even after
                // rows are deleted.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VirtualCardTransaction` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tokenId` INTEGER NOT NULL, `validatorNo` INTEGER NOT NULL, `amount` REAL NOT NULL, `balance` REAL NOT NULL, `cardCounter` INTEGER NOT NULL, `paymentCounter` INTEGER NOT NULL, `loadCounter` INTEGER NOT NULL, `tripCount` INTEGER NOT NULL, `busLine` INTEGER NOT NULL, `station` INTEGER NOT NULL, `stationSequence` INTEGER NOT NULL, `lastDate` TEXT NOT NULL, `transferCount` INTEGER NOT NULL, `transferCode` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `insertDate` TEXT NOT NULL, `transferFlag` INTEGER NOT NULL)");
                // id lacks NOT NULL, so inserting a NULL id into this INTEGER PRIMARY KEY column
                // makes SQLite assign a new rowid. price, isActive and isTicketLive are the only
                // columns that reject NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcTickets` (`id` INTEGER, `ticket` TEXT, `epochTime` INTEGER, `tariffId` INTEGER, `validityEndDate` TEXT, `tariffName` TEXT, `price` REAL NOT NULL, `userHash` TEXT, `isActive` INTEGER NOT NULL, `isTicketLive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcBusLineDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `busLineId` INTEGER NOT NULL, `tariffId` INTEGER NOT NULL, `detail` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcTariffLines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariffId` INTEGER, `tariffName` TEXT, `salesPrice` REAL, `commission` REAL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcLineBusLines` (`id` INTEGER NOT NULL, `tariffId` INTEGER NOT NULL, `lineName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // ticketId is the primary key, so there is at most one row per ticket.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcValInfo` (`ticketId` INTEGER NOT NULL, `termId` INTEGER NOT NULL, `busLineId` INTEGER NOT NULL, `busStopIndex` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `epochTime` INTEGER NOT NULL, `insertDate` INTEGER NOT NULL, PRIMARY KEY(`ticketId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same rule holds for the second database. This hash belongs to the eight
                // tables in this branch, and changing a table without changing the hash leaves the
                // stored and expected values disagreeing.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d4711ee992499b9d8ad03ffeecc0c2b')");
                break;
            }
        }
    }

    /**
     * Drops the tables that createAllTables creates for the same variant. room_master_table is not
     * dropped; the next createAllTables overwrites its row.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (variant) {
            case 0: {
                // The drops run in the same order as the CREATE statements and each uses IF
                // EXISTS, so a partly created database is dropped without error.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `route`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `stations`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PhysicalCards`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ApplicationMenus`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StartPopup`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `QueryHistory`");
                List<CleanupCallback> mCallbacks = ApplicationDatabase_Impl.getCallbacks((ApplicationDatabase_Impl)this.roomDatabase);
                // A null callback list is skipped. The table drops above have already run whether
                // or not a list exists.
                if (mCallbacks != null) {
                    Iterator<CleanupCallback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // callbacks are walked but not invoked here
                        iterator.next();
                    }
                }
                break;
            }
            default: {
                // A table added to the default branch of createAllTables needs its DROP here too.
                // Otherwise it survives a destructive rebuild, and CREATE TABLE IF NOT EXISTS then
                // skips it, keeping its old layout.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VirtualCards`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VirtualCardToken`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VirtualCardTransaction`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcTickets`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcBusLineDetails`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcTariffLines`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcLineBusLines`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcValInfo`");
                List<CleanupCallback> mCallbacks = DatabaseImpl_Impl.getCallbacks((DatabaseImpl_Impl)this.roomDatabase);
                if (mCallbacks != null) {
                    Iterator<CleanupCallback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // callbacks are walked but not invoked here
                        iterator.next();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs once, right after Room creates the database. For either variant, a null callback list
     * is skipped.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (variant) {
            case 0: {
                List<CleanupCallback> mCallbacks = ApplicationDatabase_Impl.getCallbackList((ApplicationDatabase_Impl)this.roomDatabase);
                if (mCallbacks != null) {
                    Iterator<CleanupCallback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // callbacks are walked but not invoked here
                        iterator.next();
                    }
                }
                break;
            }
            default: {
                List<CleanupCallback> mCallbacks = DatabaseImpl_Impl.getCallbackList((DatabaseImpl_Impl)this.roomDatabase);
                if (mCallbacks != null) {
                    Iterator<CleanupCallback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // callbacks are walked but not invoked here
                        iterator.next();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs on every open of the database. It is the only method in this class that passes the
     * database to the callbacks.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (variant) {
            case 0: {
                ApplicationDatabase_Impl applicationDatabase_Impl = (ApplicationDatabase_Impl)this.roomDatabase;
                // Keep this order. The database is attached to the instance first, then the
                // invalidation tracker is set up on the same connection, and only then does each
                // callback's a() receive it.
                ApplicationDatabase_Impl.setDatabase(applicationDatabase_Impl, supportSQLiteDatabase);
                applicationDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<CleanupCallback> mCallbacks = ApplicationDatabase_Impl.getCallbackItems(applicationDatabase_Impl);
                // A null list skips the callbacks. The database is still attached and tracked by
                // this point.
                if (mCallbacks != null) {
                    Iterator<CleanupCallback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().a(supportSQLiteDatabase);
                    }
                }
                break;
            }
            default: {
                DatabaseImpl_Impl databaseImpl_Impl = (DatabaseImpl_Impl)this.roomDatabase;
                DatabaseImpl_Impl.setDatabase(databaseImpl_Impl, supportSQLiteDatabase);
                databaseImpl_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<CleanupCallback> mCallbacks = DatabaseImpl_Impl.getCallbackItems(databaseImpl_Impl);
                if (mCallbacks != null) {
                    Iterator<CleanupCallback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().a(supportSQLiteDatabase);
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing runs after migration for either variant.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Both variants run the same qy2.Q call on the database before migration. The branch on
     * variant does not change which call runs.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (variant) {
            case 0: {
                qy2.Q(supportSQLiteDatabase);
                break;
            }
            default: {
                qy2.Q(supportSQLiteDatabase);
                break;
            }
        }
    }

    /**
     * Compares every table of the selected database with what SQLite reports for it. It returns a
     * failed result with a readable message on the first difference, and otherwise a success with
     * a null message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (variant) {
            case 0: {
                // Each expected column map must match its CREATE statement in createAllTables
                // column for column, including type and NOT NULL. The result is compared with what
                // the database reports for the table, so any drift in either place fails
                // validation.
                HashMap<String, ColumnSchema> hashMap0 = new HashMap<String, ColumnSchema>(12);
                // A first argument of 1 marks the primary key column. The last argument is true
                // exactly where the CREATE statement says NOT NULL.
                hashMap0.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap0.put("code", new ColumnSchema(0, "code", 1, "TEXT", null, true));
                hashMap0.put("description", new ColumnSchema(0, "description", 1, "TEXT", null, false));
                hashMap0.put("routeNo", new ColumnSchema(0, "routeNo", 1, "INTEGER", null, false));
                hashMap0.put("routeCodeDescription", new ColumnSchema(0, "routeCodeDescription", 1, "TEXT", null, false));
                hashMap0.put("transportType", new ColumnSchema(0, "transportType", 1, "TEXT", null, false));
                hashMap0.put("transportTypeName", new ColumnSchema(0, "transportTypeName", 1, "TEXT", null, false));
                hashMap0.put("directionType", new ColumnSchema(0, "directionType", 1, "TEXT", null, false));
                hashMap0.put("mobileColumnLeft", new ColumnSchema(0, "mobileColumnLeft", 1, "TEXT", null, false));
                hashMap0.put("mobileColumnRight", new ColumnSchema(0, "mobileColumnRight", 1, "TEXT", null, false));
                hashMap0.put("cityNo", new ColumnSchema(0, "cityNo", 1, "INTEGER", null, true));
                // The last column of each table goes in through TlvFormatter.addColumn, and the
                // set it returns becomes the third TableSchemaInfo argument. route ends with 12
                // columns, eleven puts plus dataType, which matches the map's initial capacity of
                // 12.
                HashSet hashSet0 = TlvFormatter.addColumn(hashMap0, "dataType", new ColumnSchema(0, "dataType", 1, "TEXT", null, false), 0);
                // The fourth argument is an empty set for every table in both databases.
                TableSchemaInfo tableSchemaInfo0 = new TableSchemaInfo("route", hashMap0, hashSet0, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo1 = TableSchemaInfo.read(supportSQLiteDatabase, "route");
                // Validation stops at the first table whose expected and read layouts differ, and
                // later tables go unchecked. The message names the table and its model class, then
                // gives the expected and found layouts.
                if (!tableSchemaInfo0.equals(tableSchemaInfo1)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("route(com.evsaro.baseapp.data.models.routes.RouteCodeResult).\n Expected:\n", tableSchemaInfo0, "\n Found:\n", tableSchemaInfo1), false);
                HashMap<String, ColumnSchema> hashMap1 = new HashMap<String, ColumnSchema>(12);
                hashMap1.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap1.put("stationId", new ColumnSchema(0, "stationId", 1, "INTEGER", null, true));
                hashMap1.put("description", new ColumnSchema(0, "description", 1, "TEXT", null, false));
                hashMap1.put("stationType", new ColumnSchema(0, "stationType", 1, "INTEGER", null, false));
                hashMap1.put("altitude", new ColumnSchema(0, "altitude", 1, "TEXT", null, false));
                hashMap1.put("isActive", new ColumnSchema(0, "isActive", 1, "INTEGER", null, false));
                hashMap1.put("latitude", new ColumnSchema(0, "latitude", 1, "TEXT", null, false));
                hashMap1.put("longitude", new ColumnSchema(0, "longitude", 1, "TEXT", null, false));
                hashMap1.put("distance", new ColumnSchema(0, "distance", 1, "REAL", null, false));
                hashMap1.put("selected", new ColumnSchema(0, "selected", 1, "INTEGER", null, true));
                hashMap1.put("cityNo", new ColumnSchema(0, "cityNo", 1, "INTEGER", null, true));
                HashSet hashSet1 = TlvFormatter.addColumn(hashMap1, "dataType", new ColumnSchema(0, "dataType", 1, "TEXT", null, false), 0);
                TableSchemaInfo tableSchemaInfo2 = new TableSchemaInfo("stations", hashMap1, hashSet1, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo3 = TableSchemaInfo.read(supportSQLiteDatabase, "stations");
                if (!tableSchemaInfo2.equals(tableSchemaInfo3)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("stations(com.evsaro.baseapp.data.models.activestations.ActiveStationModel).\n Expected:\n", tableSchemaInfo2, "\n Found:\n", tableSchemaInfo3), false);
                HashMap<String, ColumnSchema> hashMap2 = new HashMap<String, ColumnSchema>(10);
                hashMap2.put("mifareId", new ColumnSchema(1, "mifareId", 1, "TEXT", null, true));
                hashMap2.put("name", new ColumnSchema(0, "name", 1, "TEXT", null, true));
                hashMap2.put("cardType", new ColumnSchema(0, "cardType", 1, "TEXT", null, true));
                hashMap2.put("currentAmount", new ColumnSchema(0, "currentAmount", 1, "REAL", null, true));
                hashMap2.put("registrationDate", new ColumnSchema(0, "registrationDate", 1, "TEXT", null, true));
                hashMap2.put("expireDate", new ColumnSchema(0, "expireDate", 1, "TEXT", null, true));
                hashMap2.put("waitingAmount", new ColumnSchema(0, "waitingAmount", 1, "REAL", null, true));
                hashMap2.put("waitingAmountDate", new ColumnSchema(0, "waitingAmountDate", 1, "TEXT", null, true));
                hashMap2.put("topUpEligibility", new ColumnSchema(0, "topUpEligibility", 1, "INTEGER", null, true));
                HashSet hashSet2 = TlvFormatter.addColumn(hashMap2, "hasRemoteTopUp", new ColumnSchema(0, "hasRemoteTopUp", 1, "INTEGER", null, true), 0);
                TableSchemaInfo tableSchemaInfo4 = new TableSchemaInfo("PhysicalCards", hashMap2, hashSet2, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo5 = TableSchemaInfo.read(supportSQLiteDatabase, "PhysicalCards");
                if (!tableSchemaInfo4.equals(tableSchemaInfo5)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("PhysicalCards(com.evsaro.baseapp.data.models.cards.UserCardModel).\n Expected:\n", tableSchemaInfo4, "\n Found:\n", tableSchemaInfo5), false);
                HashMap<String, ColumnSchema> hashMap3 = new HashMap<String, ColumnSchema>(8);
                hashMap3.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap3.put("state", new ColumnSchema(0, "state", 1, "INTEGER", null, false));
                hashMap3.put("menuCd", new ColumnSchema(0, "menuCd", 1, "TEXT", null, false));
                hashMap3.put("tranCd", new ColumnSchema(0, "tranCd", 1, "TEXT", null, false));
                hashMap3.put("description", new ColumnSchema(0, "description", 1, "TEXT", null, false));
                hashMap3.put("menuName", new ColumnSchema(0, "menuName", 1, "TEXT", null, false));
                hashMap3.put("menuOrder", new ColumnSchema(0, "menuOrder", 1, "TEXT", null, false));
                HashSet hashSet3 = TlvFormatter.addColumn(hashMap3, "menuMainOrder", new ColumnSchema(0, "menuMainOrder", 1, "TEXT", null, false), 0);
                TableSchemaInfo tableSchemaInfo6 = new TableSchemaInfo("ApplicationMenus", hashMap3, hashSet3, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo7 = TableSchemaInfo.read(supportSQLiteDatabase, "ApplicationMenus");
                if (!tableSchemaInfo6.equals(tableSchemaInfo7)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("ApplicationMenus(com.evsaro.baseapp.data.models.application.MenuItem).\n Expected:\n", tableSchemaInfo6, "\n Found:\n", tableSchemaInfo7), false);
                HashMap<String, ColumnSchema> hashMap4 = new HashMap<String, ColumnSchema>(9);
                hashMap4.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap4.put("popupId", new ColumnSchema(0, "popupId", 1, "TEXT", null, true));
                hashMap4.put("popupType", new ColumnSchema(0, "popupType", 1, "TEXT", null, false));
                hashMap4.put("title", new ColumnSchema(0, "title", 1, "TEXT", null, false));
                hashMap4.put("message", new ColumnSchema(0, "message", 1, "TEXT", null, false));
                hashMap4.put("url", new ColumnSchema(0, "url", 1, "TEXT", null, false));
                hashMap4.put("imageUrl", new ColumnSchema(0, "imageUrl", 1, "TEXT", null, false));
                hashMap4.put("urlButtonText", new ColumnSchema(0, "urlButtonText", 1, "TEXT", null, false));
                HashSet hashSet4 = TlvFormatter.addColumn(hashMap4, "isShowAgain", new ColumnSchema(0, "isShowAgain", 1, "INTEGER", null, true), 0);
                TableSchemaInfo tableSchemaInfo8 = new TableSchemaInfo("StartPopup", hashMap4, hashSet4, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo9 = TableSchemaInfo.read(supportSQLiteDatabase, "StartPopup");
                if (!tableSchemaInfo8.equals(tableSchemaInfo9)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("StartPopup(com.evsaro.baseapp.data.models.application.StartPopUpResult).\n Expected:\n", tableSchemaInfo8, "\n Found:\n", tableSchemaInfo9), false);
                HashMap<String, ColumnSchema> hashMap5 = new HashMap<String, ColumnSchema>(6);
                hashMap5.put("query", new ColumnSchema(1, "query", 1, "TEXT", null, true));
                hashMap5.put("description", new ColumnSchema(0, "description", 1, "TEXT", null, true));
                hashMap5.put("customValue", new ColumnSchema(0, "customValue", 1, "TEXT", null, true));
                hashMap5.put("type", new ColumnSchema(0, "type", 1, "TEXT", null, true));
                hashMap5.put("addedDate", new ColumnSchema(0, "addedDate", 1, "TEXT", null, true));
                HashSet hashSet5 = TlvFormatter.addColumn(hashMap5, "city", new ColumnSchema(0, "city", 1, "INTEGER", null, true), 0);
                TableSchemaInfo tableSchemaInfo10 = new TableSchemaInfo("QueryHistory", hashMap5, hashSet5, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo11 = TableSchemaInfo.read(supportSQLiteDatabase, "QueryHistory");
                // The last table decides the final result. Success, with a null message, is
                // returned only when every earlier table has also matched, because any earlier
                // mismatch has already returned.
                return (tableSchemaInfo10.equals(tableSchemaInfo11)) ? new RoomOpenHelper.ValidationResult(null, true) : new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("QueryHistory(com.evsaro.baseapp.data.models.history.QueryHistory).\n Expected:\n", tableSchemaInfo10, "\n Found:\n", tableSchemaInfo11), false);
            }
            default: {
                // The same column-by-column rule applies to this database. Each map must agree
                // with the default branch of createAllTables, including which columns carry NOT
                // NULL.
                HashMap<String, ColumnSchema> hashMap0 = new HashMap<String, ColumnSchema>(12);
                hashMap0.put("mifareId", new ColumnSchema(1, "mifareId", 1, "TEXT", null, true));
                hashMap0.put("recId", new ColumnSchema(0, "recId", 1, "INTEGER", null, true));
                hashMap0.put("balance", new ColumnSchema(0, "balance", 1, "REAL", null, true));
                hashMap0.put("cityNo", new ColumnSchema(0, "cityNo", 1, "INTEGER", null, true));
                hashMap0.put("cardCounter", new ColumnSchema(0, "cardCounter", 1, "INTEGER", null, true));
                hashMap0.put("paymentCounter", new ColumnSchema(0, "paymentCounter", 1, "INTEGER", null, true));
                hashMap0.put("loadCounter", new ColumnSchema(0, "loadCounter", 1, "INTEGER", null, true));
                hashMap0.put("cardType", new ColumnSchema(0, "cardType", 1, "INTEGER", null, true));
                hashMap0.put("tripCounter", new ColumnSchema(0, "tripCounter", 1, "INTEGER", null, true));
                hashMap0.put("tripLimit", new ColumnSchema(0, "tripLimit", 1, "INTEGER", null, true));
                hashMap0.put("subscriberStartDate", new ColumnSchema(0, "subscriberStartDate", 1, "INTEGER", null, true));
                HashSet hashSet = TlvFormatter.addColumn(hashMap0, "subscriberEndDate", new ColumnSchema(0, "subscriberEndDate", 1, "INTEGER", null, true), 0);
                TableSchemaInfo tableSchemaInfo0 = new TableSchemaInfo("VirtualCards", hashMap0, hashSet, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo1 = TableSchemaInfo.read(supportSQLiteDatabase, "VirtualCards");
                if (!tableSchemaInfo0.equals(tableSchemaInfo1)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("VirtualCards(com.evsaro.virtualcard.models.VirtualCard).\n Expected:\n", tableSchemaInfo0, "\n Found:\n", tableSchemaInfo1), false);
                HashMap<String, ColumnSchema> hashMap1 = new HashMap<String, ColumnSchema>(6);
                hashMap1.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap1.put("token", new ColumnSchema(0, "token", 1, "TEXT", null, true));
                hashMap1.put("epochTime", new ColumnSchema(0, "epochTime", 1, "INTEGER", null, true));
                hashMap1.put("validityEndDate", new ColumnSchema(0, "validityEndDate", 1, "TEXT", null, true));
                hashMap1.put("userHash", new ColumnSchema(0, "userHash", 1, "TEXT", null, true));
                HashSet hashSet1 = TlvFormatter.addColumn(hashMap1, "qrValue", new ColumnSchema(0, "qrValue", 1, "TEXT", null, false), 0);
                TableSchemaInfo tableSchemaInfo2 = new TableSchemaInfo("VirtualCardToken", hashMap1, hashSet1, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo3 = TableSchemaInfo.read(supportSQLiteDatabase, "VirtualCardToken");
                if (!tableSchemaInfo2.equals(tableSchemaInfo3)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("VirtualCardToken(com.evsaro.virtualcard.remote.models.virtualcard.token.VirtualCardToken).\n Expected:\n", tableSchemaInfo2, "\n Found:\n", tableSchemaInfo3), false);
                // VirtualCardTransaction has 18 columns, seventeen puts plus transferFlag through
                // addColumn, matching this capacity. The capacity only sizes the map and does not
                // affect the comparison.
                HashMap<String, ColumnSchema> hashMap2 = new HashMap<String, ColumnSchema>(18);
                hashMap2.put("recId", new ColumnSchema(1, "recId", 1, "INTEGER", null, true));
                hashMap2.put("tokenId", new ColumnSchema(0, "tokenId", 1, "INTEGER", null, true));
                hashMap2.put("validatorNo", new ColumnSchema(0, "validatorNo", 1, "INTEGER", null, true));
                hashMap2.put("amount", new ColumnSchema(0, "amount", 1, "REAL", null, true));
                hashMap2.put("balance", new ColumnSchema(0, "balance", 1, "REAL", null, true));
                hashMap2.put("cardCounter", new ColumnSchema(0, "cardCounter", 1, "INTEGER", null, true));
                hashMap2.put("paymentCounter", new ColumnSchema(0, "paymentCounter", 1, "INTEGER", null, true));
                hashMap2.put("loadCounter", new ColumnSchema(0, "loadCounter", 1, "INTEGER", null, true));
                hashMap2.put("tripCount", new ColumnSchema(0, "tripCount", 1, "INTEGER", null, true));
                hashMap2.put("busLine", new ColumnSchema(0, "busLine", 1, "INTEGER", null, true));
                hashMap2.put("station", new ColumnSchema(0, "station", 1, "INTEGER", null, true));
                hashMap2.put("stationSequence", new ColumnSchema(0, "stationSequence", 1, "INTEGER", null, true));
                hashMap2.put("lastDate", new ColumnSchema(0, "lastDate", 1, "TEXT", null, true));
                hashMap2.put("transferCount", new ColumnSchema(0, "transferCount", 1, "INTEGER", null, true));
                hashMap2.put("transferCode", new ColumnSchema(0, "transferCode", 1, "INTEGER", null, true));
                hashMap2.put("syncStatus", new ColumnSchema(0, "syncStatus", 1, "INTEGER", null, true));
                hashMap2.put("insertDate", new ColumnSchema(0, "insertDate", 1, "TEXT", null, true));
                HashSet hashSet2 = TlvFormatter.addColumn(hashMap2, "transferFlag", new ColumnSchema(0, "transferFlag", 1, "INTEGER", null, true), 0);
                TableSchemaInfo tableSchemaInfo4 = new TableSchemaInfo("VirtualCardTransaction", hashMap2, hashSet2, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo5 = TableSchemaInfo.read(supportSQLiteDatabase, "VirtualCardTransaction");
                if (!tableSchemaInfo4.equals(tableSchemaInfo5)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("VirtualCardTransaction(com.evsaro.virtualcard.remote.models.virtualcard.transaction.VirtualCardTransaction).\n Expected:\n", tableSchemaInfo4, "\n Found:\n", tableSchemaInfo5), false);
                HashMap<String, ColumnSchema> hashMap3 = new HashMap<String, ColumnSchema>(10);
                // id is the primary key yet nullable here, matching `id` INTEGER without NOT NULL
                // in the NfcTickets CREATE statement. Setting the last argument to true would fail
                // validation against tables built from that statement.
                hashMap3.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, false));
                hashMap3.put("ticket", new ColumnSchema(0, "ticket", 1, "TEXT", null, false));
                hashMap3.put("epochTime", new ColumnSchema(0, "epochTime", 1, "INTEGER", null, false));
                hashMap3.put("tariffId", new ColumnSchema(0, "tariffId", 1, "INTEGER", null, false));
                hashMap3.put("validityEndDate", new ColumnSchema(0, "validityEndDate", 1, "TEXT", null, false));
                hashMap3.put("tariffName", new ColumnSchema(0, "tariffName", 1, "TEXT", null, false));
                hashMap3.put("price", new ColumnSchema(0, "price", 1, "REAL", null, true));
                hashMap3.put("userHash", new ColumnSchema(0, "userHash", 1, "TEXT", null, false));
                hashMap3.put("isActive", new ColumnSchema(0, "isActive", 1, "INTEGER", null, true));
                HashSet hashSet3 = TlvFormatter.addColumn(hashMap3, "isTicketLive", new ColumnSchema(0, "isTicketLive", 1, "INTEGER", null, true), 0);
                TableSchemaInfo tableSchemaInfo6 = new TableSchemaInfo("NfcTickets", hashMap3, hashSet3, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo7 = TableSchemaInfo.read(supportSQLiteDatabase, "NfcTickets");
                if (!tableSchemaInfo6.equals(tableSchemaInfo7)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("NfcTickets(com.evsaro.nfcticket.remote.models.NfcTicketModel).\n Expected:\n", tableSchemaInfo6, "\n Found:\n", tableSchemaInfo7), false);
                HashMap<String, ColumnSchema> hashMap4 = new HashMap<String, ColumnSchema>(4);
                hashMap4.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap4.put("busLineId", new ColumnSchema(0, "busLineId", 1, "INTEGER", null, true));
                hashMap4.put("tariffId", new ColumnSchema(0, "tariffId", 1, "INTEGER", null, true));
                HashSet hashSet4 = TlvFormatter.addColumn(hashMap4, "detail", new ColumnSchema(0, "detail", 1, "TEXT", null, true), 0);
                TableSchemaInfo tableSchemaInfo8 = new TableSchemaInfo("NfcBusLineDetails", hashMap4, hashSet4, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo9 = TableSchemaInfo.read(supportSQLiteDatabase, "NfcBusLineDetails");
                if (!tableSchemaInfo8.equals(tableSchemaInfo9)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("NfcBusLineDetails(com.evsaro.nfcticket.remote.models.NfcBusLineDetail).\n Expected:\n", tableSchemaInfo8, "\n Found:\n", tableSchemaInfo9), false);
                HashMap<String, ColumnSchema> hashMap5 = new HashMap<String, ColumnSchema>(5);
                hashMap5.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap5.put("tariffId", new ColumnSchema(0, "tariffId", 1, "INTEGER", null, false));
                hashMap5.put("tariffName", new ColumnSchema(0, "tariffName", 1, "TEXT", null, false));
                hashMap5.put("salesPrice", new ColumnSchema(0, "salesPrice", 1, "REAL", null, false));
                HashSet hashSet5 = TlvFormatter.addColumn(hashMap5, "commission", new ColumnSchema(0, "commission", 1, "REAL", null, false), 0);
                TableSchemaInfo tableSchemaInfo10 = new TableSchemaInfo("NfcTariffLines", hashMap5, hashSet5, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo11 = TableSchemaInfo.read(supportSQLiteDatabase, "NfcTariffLines");
                if (!tableSchemaInfo10.equals(tableSchemaInfo11)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("NfcTariffLines(com.evsaro.nfcticket.remote.models.NfcTariffLines).\n Expected:\n", tableSchemaInfo10, "\n Found:\n", tableSchemaInfo11), false);
                HashMap<String, ColumnSchema> hashMap6 = new HashMap<String, ColumnSchema>(3);
                hashMap6.put("id", new ColumnSchema(1, "id", 1, "INTEGER", null, true));
                hashMap6.put("tariffId", new ColumnSchema(0, "tariffId", 1, "INTEGER", null, true));
                HashSet hashSet6 = TlvFormatter.addColumn(hashMap6, "lineName", new ColumnSchema(0, "lineName", 1, "TEXT", null, true), 0);
                TableSchemaInfo tableSchemaInfo12 = new TableSchemaInfo("NfcLineBusLines", hashMap6, hashSet6, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo13 = TableSchemaInfo.read(supportSQLiteDatabase, "NfcLineBusLines");
                if (!tableSchemaInfo12.equals(tableSchemaInfo13)) return new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("NfcLineBusLines(com.evsaro.nfcticket.remote.models.NfcLineBusLine).\n Expected:\n", tableSchemaInfo12, "\n Found:\n", tableSchemaInfo13), false);
                HashMap<String, ColumnSchema> hashMap7 = new HashMap<String, ColumnSchema>(7);
                hashMap7.put("ticketId", new ColumnSchema(1, "ticketId", 1, "INTEGER", null, true));
                hashMap7.put("termId", new ColumnSchema(0, "termId", 1, "INTEGER", null, true));
                hashMap7.put("busLineId", new ColumnSchema(0, "busLineId", 1, "INTEGER", null, true));
                hashMap7.put("busStopIndex", new ColumnSchema(0, "busStopIndex", 1, "INTEGER", null, true));
                hashMap7.put("direction", new ColumnSchema(0, "direction", 1, "INTEGER", null, true));
                hashMap7.put("epochTime", new ColumnSchema(0, "epochTime", 1, "INTEGER", null, true));
                HashSet hashSet7 = TlvFormatter.addColumn(hashMap7, "insertDate", new ColumnSchema(0, "insertDate", 1, "INTEGER", null, true), 0);
                TableSchemaInfo tableSchemaInfo14 = new TableSchemaInfo("NfcValInfo", hashMap7, hashSet7, new HashSet<>(0));
                TableSchemaInfo tableSchemaInfo15 = TableSchemaInfo.read(supportSQLiteDatabase, "NfcValInfo");
                // The eighth table of the second database decides its result in the same way.
                // Success means all eight tables matched.
                return (tableSchemaInfo14.equals(tableSchemaInfo15)) ? new RoomOpenHelper.ValidationResult(null, true) : new RoomOpenHelper.ValidationResult(TlvFormatter.buildMismatchMessage("NfcValInfo(com.evsaro.nfcticket.remote.models.NfcValInfo).\n Expected:\n", tableSchemaInfo14, "\n Found:\n", tableSchemaInfo15), false);
            }
        }
    }
}
