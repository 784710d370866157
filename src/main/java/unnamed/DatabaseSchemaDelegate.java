/*
 * Defines, builds and checks the SQLite schema for one of two Room databases, chosen by an integer
 * variant. Variant 0 covers route, station, physical card, menu, start popup and query history
 * tables. Any other value covers virtual card, token, transaction and NFC ticket tables. Room's
 * open helper drives the hooks: createAllTables builds a new file, dropAllTables removes the
 * entity tables, onPreMigrate runs before migrations, onValidateSchema compares live tables with
 * expected ones, and onOpen runs once the connection is ready. Each hook except onPostMigrate
 * branches on the same variant field. In dropAllTables, onCreate and onOpen, each branch casts the
 * shared roomDatabase to its matching generated database class.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.evsaro.baseapp.data.local.db.ApplicationDatabase_Impl;
import com.evsaro.database.DatabaseImpl_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves both databases: the variant chosen at construction fixes, for the life of the
 * object, which table set every hook creates, drops, validates and opens.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * 0 selects the first table set and the ApplicationDatabase_Impl casts; every other int,
     * negative values included, falls to the default branches and the DatabaseImpl_Impl casts. For
     * example, a variant of 1 or 7 behaves identically.
     */
    public final int variant;
    /**
     * Must be an ApplicationDatabase_Impl when variant is 0 and a DatabaseImpl_Impl otherwise; a
     * mismatch surfaces as a ClassCastException at the first cast, in dropAllTables, onCreate or
     * onOpen, not here in the constructor.
     */
    public final RoomDatabase roomDatabase;

    /**
     * Stores the pairing without checking it, so a wrong database or variant is only noticed when
     * a hook runs.
     */
    public DatabaseSchemaDelegate(RoomDatabase roomDatabase, int version, int variant) {
        // The schema version goes to RoomOpenHelper.Delegate, which Room's open helper uses to
        // decide between creating and migrating; this class never reads it back.
        super(version);
        this.variant = variant;
        this.roomDatabase = roomDatabase;
    }

    /**
     * Builds every entity table for the chosen variant and then records the schema identity, all
     * on the connection passed in. Each CREATE uses IF NOT EXISTS, so running it against a file
     * that already has some of these tables skips them rather than failing, and leaves their old
     * definitions in place for onValidateSchema to judge.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Both branches end by writing room_master_table, so whichever table set is created, the
        // identity row is written after its tables.
        switch (variant) {
            case 0: {
                // id is an AUTOINCREMENT rowid; cityNo and code are the only other NOT NULL
                // columns, which is why onValidateSchema marks just those three as non-null for
                // route.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `route` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `description` TEXT, `routeNo` INTEGER, `routeCodeDescription` TEXT, `transportType` TEXT, `transportTypeName` TEXT, `directionType` TEXT, `mobileColumnLeft` TEXT, `mobileColumnRight` TEXT, `cityNo` INTEGER NOT NULL, `dataType` TEXT)");
                // Same shape as route for id, cityNo and dataType; stationId and selected are the
                // other required columns. distance is the only REAL column in this table.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `stations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationId` INTEGER NOT NULL, `description` TEXT, `stationType` INTEGER, `altitude` TEXT, `isActive` INTEGER, `latitude` TEXT, `longitude` TEXT, `distance` REAL, `selected` INTEGER NOT NULL, `cityNo` INTEGER NOT NULL, `dataType` TEXT)");
                // Keyed by a TEXT mifareId instead of a rowid, so at most one row exists per
                // mifareId value and every column must be supplied on insert.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PhysicalCards` (`mifareId` TEXT NOT NULL, `name` TEXT NOT NULL, `cardType` TEXT NOT NULL, `currentAmount` REAL NOT NULL, `registrationDate` TEXT NOT NULL, `expireDate` TEXT NOT NULL, `waitingAmount` REAL NOT NULL, `waitingAmountDate` TEXT NOT NULL, `topUpEligibility` INTEGER NOT NULL, `hasRemoteTopUp` INTEGER NOT NULL, PRIMARY KEY(`mifareId`))");
                // Only id is required here; every other column may hold NULL, matching the
                // eight-entry map checked in onValidateSchema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationMenus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER, `menuCd` TEXT, `tranCd` TEXT, `description` TEXT, `menuName` TEXT, `menuOrder` TEXT, `menuMainOrder` TEXT)");
                // id is the primary key but has no AUTOINCREMENT, so the value is whatever the
                // inserting code supplies.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `StartPopup` (`id` INTEGER NOT NULL, `popupId` TEXT NOT NULL, `popupType` TEXT, `title` TEXT, `message` TEXT, `url` TEXT, `imageUrl` TEXT, `urlButtonText` TEXT, `isShowAgain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The query text itself is the primary key, so the table holds one row per
                // distinct query string, and all six columns are required.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `QueryHistory` (`query` TEXT NOT NULL, `description` TEXT NOT NULL, `customValue` TEXT NOT NULL, `type` TEXT NOT NULL, `addedDate` TEXT NOT NULL, `city` INTEGER NOT NULL, PRIMARY KEY(`query`))");
                // Room's own bookkeeping table, created here beside the entity tables so a
                // brand-new file is complete after this single method.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the fixed row id 42 with this variant's identity string; INSERT OR
                // REPLACE overwrites an existing row 42 instead of failing. Room's open helper
                // reads this row back to confirm that the file was built for the expected schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd06c1b0570a6cc261bf87fae3bf9160')");
                break;
            }
            // Every variant other than 0 arrives here; the eight tables below are the complete
            // second schema.
            default: {
                // Another TEXT-keyed table on mifareId; the two subscriber dates are stored as
                // INTEGER values, not TEXT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VirtualCards` (`mifareId` TEXT NOT NULL, `recId` INTEGER NOT NULL, `balance` REAL NOT NULL, `cityNo` INTEGER NOT NULL, `cardCounter` INTEGER NOT NULL, `paymentCounter` INTEGER NOT NULL, `loadCounter` INTEGER NOT NULL, `cardType` INTEGER NOT NULL, `tripCounter` INTEGER NOT NULL, `tripLimit` INTEGER NOT NULL, `subscriberStartDate` INTEGER NOT NULL, `subscriberEndDate` INTEGER NOT NULL, PRIMARY KEY(`mifareId`))");
                // qrValue is the only nullable column; id autoincrements.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VirtualCardToken` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT NOT NULL, `epochTime` INTEGER NOT NULL, `validityEndDate` TEXT NOT NULL, `userHash` TEXT NOT NULL, `qrValue` TEXT)");
                // recId is an AUTOINCREMENT key and all seventeen other columns are NOT NULL, so
                // an insert must supply every one of them. lastDate and insertDate here are TEXT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VirtualCardTransaction` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tokenId` INTEGER NOT NULL, `validatorNo` INTEGER NOT NULL, `amount` REAL NOT NULL, `balance` REAL NOT NULL, `cardCounter` INTEGER NOT NULL, `paymentCounter` INTEGER NOT NULL, `loadCounter` INTEGER NOT NULL, `tripCount` INTEGER NOT NULL, `busLine` INTEGER NOT NULL, `station` INTEGER NOT NULL, `stationSequence` INTEGER NOT NULL, `lastDate` TEXT NOT NULL, `transferCount` INTEGER NOT NULL, `transferCode` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `insertDate` TEXT NOT NULL, `transferFlag` INTEGER NOT NULL)");
                // id is an INTEGER PRIMARY KEY without NOT NULL, so in SQLite it aliases the
                // rowid: inserting NULL for id makes SQLite assign one. price, isActive and
                // isTicketLive are the only required columns.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcTickets` (`id` INTEGER, `ticket` TEXT, `epochTime` INTEGER, `tariffId` INTEGER, `validityEndDate` TEXT, `tariffName` TEXT, `price` REAL NOT NULL, `userHash` TEXT, `isActive` INTEGER NOT NULL, `isTicketLive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // All four columns are required; id autoincrements.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcBusLineDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `busLineId` INTEGER NOT NULL, `tariffId` INTEGER NOT NULL, `detail` TEXT NOT NULL)");
                // Apart from the autoincrement id, every column is nullable, including both REAL
                // price columns.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcTariffLines` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariffId` INTEGER, `tariffName` TEXT, `salesPrice` REAL, `commission` REAL)");
                // id is a required primary key with no AUTOINCREMENT, so the inserting code
                // chooses it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcLineBusLines` (`id` INTEGER NOT NULL, `tariffId` INTEGER NOT NULL, `lineName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by ticketId, so one validation row per ticket; insertDate is INTEGER here,
                // unlike the TEXT insertDate in VirtualCardTransaction.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NfcValInfo` (`ticketId` INTEGER NOT NULL, `termId` INTEGER NOT NULL, `busLineId` INTEGER NOT NULL, `busStopIndex` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `epochTime` INTEGER NOT NULL, `insertDate` INTEGER NOT NULL, PRIMARY KEY(`ticketId`))");
                // Same bookkeeping table as the variant-0 branch, created for this file as well.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same row id 42 as variant 0 but a different identity string, so each database
                // file carries the identity of its own table set.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d4711ee992499b9d8ad03ffeecc0c2b')");
                break;
            }
        }
    }

    /**
     * Removes only the entity tables of the chosen variant; room_master_table is left standing,
     * and a later createAllTables overwrites its row 42 with INSERT OR REPLACE.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The casts inside each branch are the first point where a mismatched roomDatabase and
        // variant fail.
        switch (variant) {
            case 0: {
                // No table here declares a foreign key, and onValidateSchema expects empty
                // foreign-key sets, so the order of these drops does not matter. IF EXISTS lets a
                // partly built file be dropped without errors.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `route`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `stations`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PhysicalCards`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ApplicationMenus`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `StartPopup`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `QueryHistory`");
                // The static accessor takes the cast instance as its argument; a roomDatabase that
                // is not an ApplicationDatabase_Impl throws here, after the six tables are already
                // dropped.
                List<RoomDatabase.Callback> mCallbacks = ApplicationDatabase_Impl.getCallbacks((ApplicationDatabase_Impl)this.roomDatabase);
                // A null list skips the loop entirely; an empty one enters no iterations.
                if (mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // callbacks are walked but not invoked here
                        iterator.next();
                    }
                }
                // Ends variant 0 so its drops never fall through into the second table set.
                break;
            }
            default: {
                // Eight drops, one for each table that the default branch of createAllTables
                // makes.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VirtualCards`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VirtualCardToken`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `VirtualCardTransaction`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcTickets`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcBusLineDetails`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcTariffLines`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcLineBusLines`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NfcValInfo`");
                // Same accessor pattern as variant 0, on DatabaseImpl_Impl; the cast throws for
                // any other runtime type.
                List<RoomDatabase.Callback> mCallbacks = DatabaseImpl_Impl.getCallbacks((DatabaseImpl_Impl)this.roomDatabase);
                // Same null guard as variant 0.
                if (mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = mCallbacks.iterator();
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
     * Takes the callback list of the matching database class for the chosen variant; the
     * connection argument is not used by either branch.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The variant picks which database class the cast below expects.
        switch (variant) {
            case 0: {
                // Uses a different static accessor from the one in dropAllTables; with a null
                // result the branch does nothing.
                List<RoomDatabase.Callback> mCallbacks = ApplicationDatabase_Impl.getCallbackList((ApplicationDatabase_Impl)this.roomDatabase);
                if (mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // callbacks are walked but not invoked here
                        iterator.next();
                    }
                }
                break;
            }
            default: {
                // Same as variant 0 with DatabaseImpl_Impl; a wrong runtime type for roomDatabase
                // throws ClassCastException here.
                List<RoomDatabase.Callback> mCallbacks = DatabaseImpl_Impl.getCallbackList((DatabaseImpl_Impl)this.roomDatabase);
                if (mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = mCallbacks.iterator();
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
     * Of the callback loops in this class, this method's loops are the ones that call a method on
     * each callback, passing each the connection just opened.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Both branches run the same three steps in the same order; only the database class
        // differs.
        switch (variant) {
            case 0: {
                // One cast serves all three steps below, so a mismatched roomDatabase fails before
                // anything is attached.
                ApplicationDatabase_Impl applicationDatabase_Impl = (ApplicationDatabase_Impl)this.roomDatabase;
                // Keep this order. The database is attached to the instance first, then the
                // invalidation tracker is set up on the same connection, and only then does each
                // callback's onOpen receive it.
                ApplicationDatabase_Impl.setDatabase(applicationDatabase_Impl, supportSQLiteDatabase);
                // Runs on the same connection that was just attached, before any callback sees it.
                applicationDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
                // A third static accessor for the callback list; a null result means no callback
                // is told about the open.
                List<RoomDatabase.Callback> mCallbacks = ApplicationDatabase_Impl.getCallbackItems(applicationDatabase_Impl);
                if (mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // Callbacks run in list order, each on the same connection, after the
                        // invalidation tracker is set up.
                        iterator.next().onOpen(supportSQLiteDatabase);
                    }
                }
                break;
            }
            default: {
                // Same sequence as variant 0 on DatabaseImpl_Impl, including the order of attach,
                // tracker setup and callbacks.
                DatabaseImpl_Impl databaseImpl_Impl = (DatabaseImpl_Impl)this.roomDatabase;
                // Attaching first matters here too, for the same reason as in the variant-0
                // branch.
                DatabaseImpl_Impl.setDatabase(databaseImpl_Impl, supportSQLiteDatabase);
                databaseImpl_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<RoomDatabase.Callback> mCallbacks = DatabaseImpl_Impl.getCallbackItems(databaseImpl_Impl);
                if (mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> iterator = mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        // Each callback receives the same connection, in list order.
                        iterator.next().onOpen(supportSQLiteDatabase);
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing runs after migration for either variant, so this hook needs no variant branch.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Both variants run the same DBUtil.dropFtsSyncTriggers call before migration. The branch on
     * variant does not change which call runs.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Both arms are identical, so any variant value reaches the same call.
        switch (variant) {
            case 0: {
                // Drops any Room FTS content-sync triggers found in the database; the CREATE
                // statements in this class define no FTS tables, so a file built only by
                // createAllTables has none for this call to find.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                break;
            }
            default: {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                break;
            }
        }
    }

    /**
     * Rebuilds the expected shape of each table from literal column lists, reads the live shape
     * with TableInfo.read, and returns a failure at the first table that differs. Tables are
     * checked in the same order that createAllTables creates them, and only when every table
     * matches does the last comparison return a success result with a null message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Variant 0 checks six tables and any other value checks eight; the default branch never
        // falls back to the first set.
        switch (variant) {
            case 0: {
                // The map's key set must name exactly the columns of the live table. For example,
                // if a device's route table lacks dataType, TableInfo.read finds eleven columns,
                // equals returns false, and the method returns before the stations table is read.
                HashMap<String, TableInfo.Column> hashMap0 = new HashMap<String, TableInfo.Column>(12);
                // A fourth argument of 1 marks the primary key column. The third argument is true
                // exactly where the CREATE statement says NOT NULL.
                hashMap0.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // code is required and not part of the key, so it has a key position of 0 and a
                // notNull flag of true.
                hashMap0.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                hashMap0.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap0.put("routeNo", new TableInfo.Column("routeNo", "INTEGER", false, 0, null, 1));
                hashMap0.put("routeCodeDescription", new TableInfo.Column("routeCodeDescription", "TEXT", false, 0, null, 1));
                hashMap0.put("transportType", new TableInfo.Column("transportType", "TEXT", false, 0, null, 1));
                hashMap0.put("transportTypeName", new TableInfo.Column("transportTypeName", "TEXT", false, 0, null, 1));
                hashMap0.put("directionType", new TableInfo.Column("directionType", "TEXT", false, 0, null, 1));
                hashMap0.put("mobileColumnLeft", new TableInfo.Column("mobileColumnLeft", "TEXT", false, 0, null, 1));
                hashMap0.put("mobileColumnRight", new TableInfo.Column("mobileColumnRight", "TEXT", false, 0, null, 1));
                // true here matches the NOT NULL on cityNo in the CREATE statement; flipping
                // either one alone makes every existing file fail validation.
                hashMap0.put("cityNo", new TableInfo.Column("cityNo", "INTEGER", true, 0, null, 1));
                // The last column of each table is put on the same line that makes the empty
                // foreign-key set, the third TableInfo argument. route ends with 12
                // columns, eleven puts plus dataType, which matches the map's initial capacity of
                // 12.
                hashMap0.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, 1)); HashSet hashSet0 = new HashSet(0);
                // The expected table has no foreign keys and no indices, matching CREATE
                // statements that declare neither.
                TableInfo tableSchemaInfo0 = new TableInfo("route", hashMap0, hashSet0, new HashSet<>(0));
                // Reads the live columns, foreign keys and indices of route from the connection; a
                // missing table reads back with no columns and so never equals the expected one.
                TableInfo tableSchemaInfo1 = TableInfo.read(supportSQLiteDatabase, "route");
                // On a mismatch the message names the table and its entity class, then prints the
                // expected and the found TableInfo, so both shapes can be compared directly.
                if (!tableSchemaInfo0.equals(tableSchemaInfo1)) return new RoomOpenHelper.ValidationResult(false, "route(com.evsaro.baseapp.data.models.routes.RouteCodeResult).\n Expected:\n" + tableSchemaInfo0 + "\n Found:\n" + tableSchemaInfo1);
                // Twelve entries for the twelve columns of stations, with id as the only key
                // column.
                HashMap<String, TableInfo.Column> hashMap1 = new HashMap<String, TableInfo.Column>(12);
                hashMap1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap1.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 0, null, 1));
                hashMap1.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap1.put("stationType", new TableInfo.Column("stationType", "INTEGER", false, 0, null, 1));
                hashMap1.put("altitude", new TableInfo.Column("altitude", "TEXT", false, 0, null, 1));
                hashMap1.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
                hashMap1.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                hashMap1.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                hashMap1.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, 1));
                // selected is NOT NULL in the CREATE statement, so it is one of only four required
                // columns here, with id, stationId and cityNo.
                hashMap1.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                hashMap1.put("cityNo", new TableInfo.Column("cityNo", "INTEGER", true, 0, null, 1));
                hashMap1.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, 1)); HashSet hashSet1 = new HashSet(0);
                TableInfo tableSchemaInfo2 = new TableInfo("stations", hashMap1, hashSet1, new HashSet<>(0));
                TableInfo tableSchemaInfo3 = TableInfo.read(supportSQLiteDatabase, "stations");
                if (!tableSchemaInfo2.equals(tableSchemaInfo3)) return new RoomOpenHelper.ValidationResult(false, "stations(com.evsaro.baseapp.data.models.activestations.ActiveStationModel).\n Expected:\n" + tableSchemaInfo2 + "\n Found:\n" + tableSchemaInfo3);
                // Ten columns, all required; the key is the TEXT column mifareId rather than an
                // integer id.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(10);
                // Key position 1 on a TEXT column: the primary key matched here is the declared
                // PRIMARY KEY(`mifareId`), not a rowid.
                hashMap2.put("mifareId", new TableInfo.Column("mifareId", "TEXT", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("cardType", new TableInfo.Column("cardType", "TEXT", true, 0, null, 1));
                hashMap2.put("currentAmount", new TableInfo.Column("currentAmount", "REAL", true, 0, null, 1));
                hashMap2.put("registrationDate", new TableInfo.Column("registrationDate", "TEXT", true, 0, null, 1));
                hashMap2.put("expireDate", new TableInfo.Column("expireDate", "TEXT", true, 0, null, 1));
                hashMap2.put("waitingAmount", new TableInfo.Column("waitingAmount", "REAL", true, 0, null, 1));
                hashMap2.put("waitingAmountDate", new TableInfo.Column("waitingAmountDate", "TEXT", true, 0, null, 1));
                hashMap2.put("topUpEligibility", new TableInfo.Column("topUpEligibility", "INTEGER", true, 0, null, 1));
                hashMap2.put("hasRemoteTopUp", new TableInfo.Column("hasRemoteTopUp", "INTEGER", true, 0, null, 1)); HashSet hashSet2 = new HashSet(0);
                TableInfo tableSchemaInfo4 = new TableInfo("PhysicalCards", hashMap2, hashSet2, new HashSet<>(0));
                TableInfo tableSchemaInfo5 = TableInfo.read(supportSQLiteDatabase, "PhysicalCards");
                // Reached only if route and stations already matched, since each earlier mismatch
                // returns.
                if (!tableSchemaInfo4.equals(tableSchemaInfo5)) return new RoomOpenHelper.ValidationResult(false, "PhysicalCards(com.evsaro.baseapp.data.models.cards.UserCardModel).\n Expected:\n" + tableSchemaInfo4 + "\n Found:\n" + tableSchemaInfo5);
                // Eight columns; only id is marked non-null, matching the CREATE statement.
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<String, TableInfo.Column>(8);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
                hashMap3.put("menuCd", new TableInfo.Column("menuCd", "TEXT", false, 0, null, 1));
                hashMap3.put("tranCd", new TableInfo.Column("tranCd", "TEXT", false, 0, null, 1));
                hashMap3.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap3.put("menuName", new TableInfo.Column("menuName", "TEXT", false, 0, null, 1));
                hashMap3.put("menuOrder", new TableInfo.Column("menuOrder", "TEXT", false, 0, null, 1));
                hashMap3.put("menuMainOrder", new TableInfo.Column("menuMainOrder", "TEXT", false, 0, null, 1)); HashSet hashSet3 = new HashSet(0);
                TableInfo tableSchemaInfo6 = new TableInfo("ApplicationMenus", hashMap3, hashSet3, new HashSet<>(0));
                TableInfo tableSchemaInfo7 = TableInfo.read(supportSQLiteDatabase, "ApplicationMenus");
                if (!tableSchemaInfo6.equals(tableSchemaInfo7)) return new RoomOpenHelper.ValidationResult(false, "ApplicationMenus(com.evsaro.baseapp.data.models.application.MenuItem).\n Expected:\n" + tableSchemaInfo6 + "\n Found:\n" + tableSchemaInfo7);
                // StartPopup's id is both required and the key, though unlike the id columns of
                // route, stations and ApplicationMenus it has no AUTOINCREMENT.
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<String, TableInfo.Column>(9);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("popupId", new TableInfo.Column("popupId", "TEXT", true, 0, null, 1));
                hashMap4.put("popupType", new TableInfo.Column("popupType", "TEXT", false, 0, null, 1));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap4.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                hashMap4.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap4.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                hashMap4.put("urlButtonText", new TableInfo.Column("urlButtonText", "TEXT", false, 0, null, 1));
                // isShowAgain is required, while the text fields above it may be null.
                hashMap4.put("isShowAgain", new TableInfo.Column("isShowAgain", "INTEGER", true, 0, null, 1)); HashSet hashSet4 = new HashSet(0);
                TableInfo tableSchemaInfo8 = new TableInfo("StartPopup", hashMap4, hashSet4, new HashSet<>(0));
                TableInfo tableSchemaInfo9 = TableInfo.read(supportSQLiteDatabase, "StartPopup");
                if (!tableSchemaInfo8.equals(tableSchemaInfo9)) return new RoomOpenHelper.ValidationResult(false, "StartPopup(com.evsaro.baseapp.data.models.application.StartPopUpResult).\n Expected:\n" + tableSchemaInfo8 + "\n Found:\n" + tableSchemaInfo9);
                // Six required columns keyed by query, so a table with the same columns but a
                // different key would still fail the comparison.
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<String, TableInfo.Column>(6);
                hashMap5.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, 1));
                hashMap5.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap5.put("customValue", new TableInfo.Column("customValue", "TEXT", true, 0, null, 1));
                hashMap5.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap5.put("addedDate", new TableInfo.Column("addedDate", "TEXT", true, 0, null, 1));
                hashMap5.put("city", new TableInfo.Column("city", "INTEGER", true, 0, null, 1)); HashSet hashSet5 = new HashSet(0);
                TableInfo tableSchemaInfo10 = new TableInfo("QueryHistory", hashMap5, hashSet5, new HashSet<>(0));
                TableInfo tableSchemaInfo11 = TableInfo.read(supportSQLiteDatabase, "QueryHistory");
                // As the last table of variant 0, this comparison alone decides between the
                // success result and the final failure message.
                return (tableSchemaInfo10.equals(tableSchemaInfo11)) ? new RoomOpenHelper.ValidationResult(true, null) : new RoomOpenHelper.ValidationResult(false, "QueryHistory(com.evsaro.baseapp.data.models.history.QueryHistory).\n Expected:\n" + tableSchemaInfo10 + "\n Found:\n" + tableSchemaInfo11);
            }
            // Same early-return pattern over the eight tables of the second schema.
            default: {
                // Twelve required columns with mifareId as the key; the two subscriber dates are
                // checked as INTEGER.
                HashMap<String, TableInfo.Column> hashMap0 = new HashMap<String, TableInfo.Column>(12);
                hashMap0.put("mifareId", new TableInfo.Column("mifareId", "TEXT", true, 1, null, 1));
                hashMap0.put("recId", new TableInfo.Column("recId", "INTEGER", true, 0, null, 1));
                hashMap0.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
                hashMap0.put("cityNo", new TableInfo.Column("cityNo", "INTEGER", true, 0, null, 1));
                hashMap0.put("cardCounter", new TableInfo.Column("cardCounter", "INTEGER", true, 0, null, 1));
                hashMap0.put("paymentCounter", new TableInfo.Column("paymentCounter", "INTEGER", true, 0, null, 1));
                hashMap0.put("loadCounter", new TableInfo.Column("loadCounter", "INTEGER", true, 0, null, 1));
                hashMap0.put("cardType", new TableInfo.Column("cardType", "INTEGER", true, 0, null, 1));
                hashMap0.put("tripCounter", new TableInfo.Column("tripCounter", "INTEGER", true, 0, null, 1));
                hashMap0.put("tripLimit", new TableInfo.Column("tripLimit", "INTEGER", true, 0, null, 1));
                hashMap0.put("subscriberStartDate", new TableInfo.Column("subscriberStartDate", "INTEGER", true, 0, null, 1));
                hashMap0.put("subscriberEndDate", new TableInfo.Column("subscriberEndDate", "INTEGER", true, 0, null, 1)); HashSet hashSet = new HashSet(0);
                TableInfo tableSchemaInfo0 = new TableInfo("VirtualCards", hashMap0, hashSet, new HashSet<>(0));
                TableInfo tableSchemaInfo1 = TableInfo.read(supportSQLiteDatabase, "VirtualCards");
                // A VirtualCards mismatch stops validation before any token, transaction or NFC
                // table is read.
                if (!tableSchemaInfo0.equals(tableSchemaInfo1)) return new RoomOpenHelper.ValidationResult(false, "VirtualCards(com.evsaro.virtualcard.models.VirtualCard).\n Expected:\n" + tableSchemaInfo0 + "\n Found:\n" + tableSchemaInfo1);
                // Six columns; qrValue is the only one marked nullable.
                HashMap<String, TableInfo.Column> hashMap1 = new HashMap<String, TableInfo.Column>(6);
                hashMap1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap1.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                hashMap1.put("epochTime", new TableInfo.Column("epochTime", "INTEGER", true, 0, null, 1));
                hashMap1.put("validityEndDate", new TableInfo.Column("validityEndDate", "TEXT", true, 0, null, 1));
                hashMap1.put("userHash", new TableInfo.Column("userHash", "TEXT", true, 0, null, 1));
                // Matches qrValue's lack of NOT NULL in the CREATE statement.
                hashMap1.put("qrValue", new TableInfo.Column("qrValue", "TEXT", false, 0, null, 1)); HashSet hashSet1 = new HashSet(0);
                TableInfo tableSchemaInfo2 = new TableInfo("VirtualCardToken", hashMap1, hashSet1, new HashSet<>(0));
                TableInfo tableSchemaInfo3 = TableInfo.read(supportSQLiteDatabase, "VirtualCardToken");
                if (!tableSchemaInfo2.equals(tableSchemaInfo3)) return new RoomOpenHelper.ValidationResult(false, "VirtualCardToken(com.evsaro.virtualcard.remote.models.virtualcard.token.VirtualCardToken).\n Expected:\n" + tableSchemaInfo2 + "\n Found:\n" + tableSchemaInfo3);
                // VirtualCardTransaction has 18 columns, eighteen puts, transferFlag last,
                // matching this capacity. The capacity only sizes the map and does not
                // affect the comparison.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(18);
                // recId carries key position 1 in this table, while the same name in VirtualCards
                // is an ordinary required column.
                hashMap2.put("recId", new TableInfo.Column("recId", "INTEGER", true, 1, null, 1));
                hashMap2.put("tokenId", new TableInfo.Column("tokenId", "INTEGER", true, 0, null, 1));
                hashMap2.put("validatorNo", new TableInfo.Column("validatorNo", "INTEGER", true, 0, null, 1));
                hashMap2.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                hashMap2.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
                hashMap2.put("cardCounter", new TableInfo.Column("cardCounter", "INTEGER", true, 0, null, 1));
                hashMap2.put("paymentCounter", new TableInfo.Column("paymentCounter", "INTEGER", true, 0, null, 1));
                hashMap2.put("loadCounter", new TableInfo.Column("loadCounter", "INTEGER", true, 0, null, 1));
                hashMap2.put("tripCount", new TableInfo.Column("tripCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("busLine", new TableInfo.Column("busLine", "INTEGER", true, 0, null, 1));
                hashMap2.put("station", new TableInfo.Column("station", "INTEGER", true, 0, null, 1));
                hashMap2.put("stationSequence", new TableInfo.Column("stationSequence", "INTEGER", true, 0, null, 1));
                // lastDate is checked as TEXT, so an INTEGER column of that name in the live table
                // is a mismatch.
                hashMap2.put("lastDate", new TableInfo.Column("lastDate", "TEXT", true, 0, null, 1));
                hashMap2.put("transferCount", new TableInfo.Column("transferCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("transferCode", new TableInfo.Column("transferCode", "INTEGER", true, 0, null, 1));
                hashMap2.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
                hashMap2.put("insertDate", new TableInfo.Column("insertDate", "TEXT", true, 0, null, 1));
                hashMap2.put("transferFlag", new TableInfo.Column("transferFlag", "INTEGER", true, 0, null, 1)); HashSet hashSet2 = new HashSet(0);
                TableInfo tableSchemaInfo4 = new TableInfo("VirtualCardTransaction", hashMap2, hashSet2, new HashSet<>(0));
                TableInfo tableSchemaInfo5 = TableInfo.read(supportSQLiteDatabase, "VirtualCardTransaction");
                // Failing here means the first two tables of this variant already matched.
                if (!tableSchemaInfo4.equals(tableSchemaInfo5)) return new RoomOpenHelper.ValidationResult(false, "VirtualCardTransaction(com.evsaro.virtualcard.remote.models.virtualcard.transaction.VirtualCardTransaction).\n Expected:\n" + tableSchemaInfo4 + "\n Found:\n" + tableSchemaInfo5);
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<String, TableInfo.Column>(10);
                // notNull is false for this primary key because NfcTickets declares id without NOT
                // NULL; marking it true would not match the live table.
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap3.put("ticket", new TableInfo.Column("ticket", "TEXT", false, 0, null, 1));
                hashMap3.put("epochTime", new TableInfo.Column("epochTime", "INTEGER", false, 0, null, 1));
                hashMap3.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", false, 0, null, 1));
                hashMap3.put("validityEndDate", new TableInfo.Column("validityEndDate", "TEXT", false, 0, null, 1));
                hashMap3.put("tariffName", new TableInfo.Column("tariffName", "TEXT", false, 0, null, 1));
                // price is required, although the rest of the ticket fields above it are nullable.
                hashMap3.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                hashMap3.put("userHash", new TableInfo.Column("userHash", "TEXT", false, 0, null, 1));
                hashMap3.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                hashMap3.put("isTicketLive", new TableInfo.Column("isTicketLive", "INTEGER", true, 0, null, 1)); HashSet hashSet3 = new HashSet(0);
                TableInfo tableSchemaInfo6 = new TableInfo("NfcTickets", hashMap3, hashSet3, new HashSet<>(0));
                TableInfo tableSchemaInfo7 = TableInfo.read(supportSQLiteDatabase, "NfcTickets");
                // The message names NfcTickets and its entity class, then prints both shapes.
                if (!tableSchemaInfo6.equals(tableSchemaInfo7)) return new RoomOpenHelper.ValidationResult(false, "NfcTickets(com.evsaro.nfcticket.remote.models.NfcTicketModel).\n Expected:\n" + tableSchemaInfo6 + "\n Found:\n" + tableSchemaInfo7);
                // Four required columns with id as the key.
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<String, TableInfo.Column>(4);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("busLineId", new TableInfo.Column("busLineId", "INTEGER", true, 0, null, 1));
                hashMap4.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", true, 0, null, 1));
                hashMap4.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, 1)); HashSet hashSet4 = new HashSet(0);
                TableInfo tableSchemaInfo8 = new TableInfo("NfcBusLineDetails", hashMap4, hashSet4, new HashSet<>(0));
                TableInfo tableSchemaInfo9 = TableInfo.read(supportSQLiteDatabase, "NfcBusLineDetails");
                if (!tableSchemaInfo8.equals(tableSchemaInfo9)) return new RoomOpenHelper.ValidationResult(false, "NfcBusLineDetails(com.evsaro.nfcticket.remote.models.NfcBusLineDetail).\n Expected:\n" + tableSchemaInfo8 + "\n Found:\n" + tableSchemaInfo9);
                // Five columns; only id is required, and both price columns may be null.
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<String, TableInfo.Column>(5);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", false, 0, null, 1));
                hashMap5.put("tariffName", new TableInfo.Column("tariffName", "TEXT", false, 0, null, 1));
                hashMap5.put("salesPrice", new TableInfo.Column("salesPrice", "REAL", false, 0, null, 1));
                hashMap5.put("commission", new TableInfo.Column("commission", "REAL", false, 0, null, 1)); HashSet hashSet5 = new HashSet(0);
                TableInfo tableSchemaInfo10 = new TableInfo("NfcTariffLines", hashMap5, hashSet5, new HashSet<>(0));
                TableInfo tableSchemaInfo11 = TableInfo.read(supportSQLiteDatabase, "NfcTariffLines");
                if (!tableSchemaInfo10.equals(tableSchemaInfo11)) return new RoomOpenHelper.ValidationResult(false, "NfcTariffLines(com.evsaro.nfcticket.remote.models.NfcTariffLines).\n Expected:\n" + tableSchemaInfo10 + "\n Found:\n" + tableSchemaInfo11);
                // Three required columns; id is the key without autoincrement.
                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<String, TableInfo.Column>(3);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", true, 0, null, 1));
                hashMap6.put("lineName", new TableInfo.Column("lineName", "TEXT", true, 0, null, 1)); HashSet hashSet6 = new HashSet(0);
                TableInfo tableSchemaInfo12 = new TableInfo("NfcLineBusLines", hashMap6, hashSet6, new HashSet<>(0));
                TableInfo tableSchemaInfo13 = TableInfo.read(supportSQLiteDatabase, "NfcLineBusLines");
                if (!tableSchemaInfo12.equals(tableSchemaInfo13)) return new RoomOpenHelper.ValidationResult(false, "NfcLineBusLines(com.evsaro.nfcticket.remote.models.NfcLineBusLine).\n Expected:\n" + tableSchemaInfo12 + "\n Found:\n" + tableSchemaInfo13);
                // Seven required INTEGER columns, with ticketId as the key.
                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<String, TableInfo.Column>(7);
                hashMap7.put("ticketId", new TableInfo.Column("ticketId", "INTEGER", true, 1, null, 1));
                hashMap7.put("termId", new TableInfo.Column("termId", "INTEGER", true, 0, null, 1));
                hashMap7.put("busLineId", new TableInfo.Column("busLineId", "INTEGER", true, 0, null, 1));
                hashMap7.put("busStopIndex", new TableInfo.Column("busStopIndex", "INTEGER", true, 0, null, 1));
                hashMap7.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
                hashMap7.put("epochTime", new TableInfo.Column("epochTime", "INTEGER", true, 0, null, 1));
                // insertDate is checked as INTEGER here, while VirtualCardTransaction's insertDate
                // is checked as TEXT; each check only looks at its own table.
                hashMap7.put("insertDate", new TableInfo.Column("insertDate", "INTEGER", true, 0, null, 1)); HashSet hashSet7 = new HashSet(0);
                TableInfo tableSchemaInfo14 = new TableInfo("NfcValInfo", hashMap7, hashSet7, new HashSet<>(0));
                TableInfo tableSchemaInfo15 = TableInfo.read(supportSQLiteDatabase, "NfcValInfo");
                // The last table of the second schema decides the result: success with a null
                // message, or the NfcValInfo failure message.
                return (tableSchemaInfo14.equals(tableSchemaInfo15)) ? new RoomOpenHelper.ValidationResult(true, null) : new RoomOpenHelper.ValidationResult(false, "NfcValInfo(com.evsaro.nfcticket.remote.models.NfcValInfo).\n Expected:\n" + tableSchemaInfo14 + "\n Found:\n" + tableSchemaInfo15);
            }
        }
    }
}
