/*
 * A Room insertion adapter that serves six entity types from one class; the kind fixed at
 * construction picks both the INSERT OR REPLACE statement and the matching bind routine. Room
 * takes the SQL from createQuery and then calls bind for each entity, so the placeholders filled
 * in bind must follow the column order of that statement exactly. The converter is read only for
 * kinds 1, 2 and the default, where it is cast to Dispatcher, FavouriteStationsDao and
 * QueryHistoryDaoImpl respectively. Kinds 0 to 4 write menus, routes, stations, physical cards and
 * start popups; any other value writes query history.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.data.models.cards.UserCardModel;
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes;
import com.evsaro.baseapp.data.models.routes.RouteCodeResult;

public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Values 0 to 4 select one table each, and every other value, negative ones included, falls to
     * the query-history branch in both switches.
     */
    public final int kind;

    /**
     * Never read for kinds 0, 3 and 4, so those kinds work even when it is null.
     */
    public final Object converter;

    public MultiEntityInsertionAdapter(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.converter = obj;
    }

    @Override
    public final String createQuery() {
        // The same kind drives bind, so each case here must pair with the case of the same number
        // there.
        int i = this.kind;
        switch (i) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, so a new menu row with id 0 gets
                // its key from SQLite, while id 7 replaces any row already stored under 7.
                return "INSERT OR REPLACE INTO `ApplicationMenus` (`id`,`state`,`menuCd`,`tranCd`,`description`,`menuName`,`menuOrder`,`menuMainOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // Same nullif id rule as the menu statement; the twelve placeholders must match
                // the twelve binds in kind 1.
                return "INSERT OR REPLACE INTO `route` (`id`,`code`,`description`,`routeNo`,`routeCodeDescription`,`transportType`,`transportTypeName`,`directionType`,`mobileColumnLeft`,`mobileColumnRight`,`cityNo`,`dataType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `stations` (`id`,`stationId`,`description`,`stationType`,`altitude`,`isActive`,`latitude`,`longitude`,`distance`,`selected`,`cityNo`,`dataType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // There is no nullif here: every value, mifareId included, is written exactly as
                // bound, and a conflicting row is replaced as a whole.
                return "INSERT OR REPLACE INTO `PhysicalCards` (`mifareId`,`name`,`cardType`,`currentAmount`,`registrationDate`,`expireDate`,`waitingAmount`,`waitingAmountDate`,`topUpEligibility`,`hasRemoteTopUp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // The popup id is also bound as given with no nullif, so id 0 is stored as 0.
                return "INSERT OR REPLACE INTO `StartPopup` (`id`,`popupId`,`popupType`,`title`,`message`,`url`,`imageUrl`,`urlButtonText`,`isShowAgain`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                // No id column is written; all six values come straight from the QueryHistory
                // fields in bind.
                return "INSERT OR REPLACE INTO `QueryHistory` (`query`,`description`,`customValue`,`type`,`addedDate`,`city`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each branch casts obj to the entity type of its kind, so passing a route to a menu
        // adapter fails with ClassCastException before anything is bound.
        int i = this.kind;
        switch (i) {
            case 0:
                MenuItem2 entity = (MenuItem2) obj;
                // Each nullable getter is checked first, so a missing value becomes SQL NULL
                // instead of a bound string or number.
                supportSQLiteStatement.bindLong(1, (long) entity.getId());
                if (entity.getState() == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    // The boxed state is unboxed to its int value and widened to long for the
                    // integer binding.
                    supportSQLiteStatement.bindLong(2, (long) entity.getState().intValue());
                }
                if (entity.getMenuCd() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, entity.getMenuCd());
                }
                if (entity.getTranCd() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, entity.getTranCd());
                }
                if (entity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, entity.getDescription());
                }
                if (entity.getMenuName() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, entity.getMenuName());
                }
                if (entity.getMenuOrder() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, entity.getMenuOrder());
                }
                if (entity.getMenuMainOrder() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, entity.getMenuMainOrder());
                    return;
                }
                return;
            case 1:
                RouteCodeResult entity2 = (RouteCodeResult) obj;
                supportSQLiteStatement.bindLong(1, (long) entity2.getId());
                // code has no null branch, unlike the other text fields of the route.
                supportSQLiteStatement.bindString(2, entity2.getCode());
                if (entity2.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, entity2.getDescription());
                }
                if (entity2.getRouteNo() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    // routeNo is unboxed via intValue and stored as a long.
                    supportSQLiteStatement.bindLong(4, (long) entity2.getRouteNo().intValue());
                }
                if (entity2.getRouteCodeDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, entity2.getRouteCodeDescription());
                }
                if (entity2.getTransportType() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, entity2.getTransportType());
                }
                if (entity2.getTransportTypeName() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, entity2.getTransportTypeName());
                }
                if (entity2.getDirectionType() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    final Dispatcher convertDirectionTypesToString = (Dispatcher) this.converter;
                    final RouteKind directionType = entity2.getDirectionType();
                    // getClass() acts only as a null check: a null converter throws
                    // NullPointerException here before any direction name is produced.
                    convertDirectionTypesToString.getClass();
                    String name = null;
                    // Each listed direction is stored by its constant name, so RING becomes
                    // "RING"; a value outside the six listed throws IllegalArgumentException out
                    // of bind.
                    switch (directionType) {
                        case DEFAULT: {
                            name = "DEFAULT";
                            break;
                        }
                        case FORWARD: {
                            name = "FORWARD";
                            break;
                        }
                        case BOTH: {
                            name = "BOTH";
                            break;
                        }
                        case RING: {
                            name = "RING";
                            break;
                        }
                        case BACKWARD: {
                            name = "BACKWARD";
                            break;
                        }
                        case UNDEFINED: {
                            name = "UNDEFINED";
                            break;
                        }
                        default: {
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + directionType);
                        }
                    }
                    supportSQLiteStatement.bindString(8, name);
                }
                if (entity2.getMobileColumnLeft() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindString(9, entity2.getMobileColumnLeft());
                }
                if (entity2.getMobileColumnRight() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, entity2.getMobileColumnRight());
                }
                // cityNo is bound directly with no null branch, like id and code above.
                supportSQLiteStatement.bindLong(11, (long)entity2.getCityNo());
                if (entity2.getDataType() == null) {
                    supportSQLiteStatement.bindNull(12);
                    // Returning early skips the converter entirely, so a null data type never
                    // reaches the Dispatcher cast.
                    return;
                }
                final Dispatcher convertRefreshStatusToString3 = (Dispatcher) this.converter;
                String name2 = null;
                final RouteAndStationTypes routeAndStationDataType = entity2.getDataType();
                convertRefreshStatusToString3.getClass();
                // The switch keys on ordinal, so the stored text follows the declaration order of
                // RouteAndStationTypes: ordinal 2 is written as "FAV_ROUTE", reordering those
                // constants would change what is stored, and any ordinal above 8 throws.
                switch (routeAndStationDataType.ordinal()) {
                    case 0: {
                        name2 = "FAV_HEADER_ROUTE";
                        break;
                    }
                    case 1: {
                        name2 = "FAV_HEADER_STATION";
                        break;
                    }
                    case 2: {
                        name2 = "FAV_ROUTE";
                        break;
                    }
                    case 3: {
                        name2 = "FAV_STATION";
                        break;
                    }
                    case 4: {
                        name2 = "HEADER_STATION";
                        break;
                    }
                    case 5: {
                        name2 = "HEADER_ROUTE";
                        break;
                    }
                    case 6: {
                        name2 = "STATION";
                        break;
                    }
                    case 7: {
                        name2 = "ROUTE";
                        break;
                    }
                    case 8: {
                        name2 = "HEADER_SEARCH_RESULT";
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + routeAndStationDataType);
                    }
                }
                supportSQLiteStatement.bindString(12, name2);
                return;
            // id feeds the nullif id column, so 0 lets SQLite assign the key, while
            // stationId is always bound as given.
            case 2:
                final ActiveStationModel entity3 = (ActiveStationModel)obj;
                supportSQLiteStatement.bindLong(1, (long)entity3.getId());
                supportSQLiteStatement.bindLong(2, (long)entity3.getStationId());
                if (entity3.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, entity3.getDescription());
                }
                if (entity3.getStationType() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    // The nullable stationType and active values are stored as integers once
                    // present, and as NULL otherwise.
                    supportSQLiteStatement.bindLong(4, (long)entity3.getStationType());
                }
                if (entity3.getAltitude() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, entity3.getAltitude());
                }
                if (entity3.getActive() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindLong(6, (long)entity3.getActive());
                }
                if (entity3.getLatitude() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, entity3.getLatitude());
                }
                if (entity3.getLongitude() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, entity3.getLongitude());
                }
                if (entity3.getDistance() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    // distance is the only floating-point value in this row; an absent distance is
                    // stored as NULL, not 0.
                    supportSQLiteStatement.bindDouble(9, (double)entity3.getDistance());
                }
                // selected is a plain boolean, stored as 1 or 0 and never NULL.
                supportSQLiteStatement.bindLong(10, (long)(entity3.getSelected() ? 1 : 0));
                supportSQLiteStatement.bindLong(11, (long)entity3.getCityNo());
                if (entity3.getDataType() == null) {
                    supportSQLiteStatement.bindNull(12);
                    return;
                }
                // Here the converter is cast to FavouriteStationsDao rather than the Dispatcher
                // used by kind 1, so each kind needs a matching converter at construction.
                final FavouriteStationsDao dbconverters = (FavouriteStationsDao)this.converter;
                String name3 = null;
                final RouteAndStationTypes it2 = entity3.getDataType();
                dbconverters.getClass();
                // This is the same ordinal-to-name table as the route branch, so a given data type
                // is stored as identical text in both the route and stations tables.
                switch (it2.ordinal()) {
                    case 0: {
                        name3 = "FAV_HEADER_ROUTE";
                        break;
                    }
                    case 1: {
                        name3 = "FAV_HEADER_STATION";
                        break;
                    }
                    case 2: {
                        name3 = "FAV_ROUTE";
                        break;
                    }
                    case 3: {
                        name3 = "FAV_STATION";
                        break;
                    }
                    case 4: {
                        name3 = "HEADER_STATION";
                        break;
                    }
                    case 5: {
                        name3 = "HEADER_ROUTE";
                        break;
                    }
                    case 6: {
                        name3 = "STATION";
                        break;
                    }
                    case 7: {
                        name3 = "ROUTE";
                        break;
                    }
                    case 8: {
                        name3 = "HEADER_SEARCH_RESULT";
                        break;
                    }
                    default: {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + it2);
                    }
                }
                supportSQLiteStatement.bindString(12, name3);
                return;
            case 3:
                final UserCardModel entity4 = (UserCardModel)obj;
                // Every card field is bound without a null check; the two amounts go in as doubles
                // and the two flags as 1 or 0.
                supportSQLiteStatement.bindString(1, entity4.getMifareId());
                supportSQLiteStatement.bindString(2, entity4.getName());
                supportSQLiteStatement.bindString(3, entity4.getCardType());
                supportSQLiteStatement.bindDouble(4, (double)entity4.getCurrentAmount());
                supportSQLiteStatement.bindString(5, entity4.getRegistrationDate());
                supportSQLiteStatement.bindString(6, entity4.getExpireDate());
                supportSQLiteStatement.bindDouble(7, (double)entity4.getWaitingAmount());
                supportSQLiteStatement.bindString(8, entity4.getWaitingAmountDate());
                supportSQLiteStatement.bindLong(9, (long)(entity4.getTopUpEligibility() ? 1 : 0));
                supportSQLiteStatement.bindLong(10, (long)(entity4.getHasRemoteTopUp() ? 1 : 0));
                return;
            case 4:
                // Field names differ from column names here: messageTitle fills title, messageBody
                // fills message, directUrl fills url, directUrlButtonText fills urlButtonText, and
                // showAgain fills isShowAgain.
                final StartPopUpResult entity5 = (StartPopUpResult)obj;
                supportSQLiteStatement.bindLong(1, (long)entity5.getId());
                // popupId is bound without a null branch, while the rest of the popup text is
                // optional.
                supportSQLiteStatement.bindString(2, entity5.getPopupId());
                if (entity5.getPopupType() == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, entity5.getPopupType());
                }
                if (entity5.getMessageTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, entity5.getMessageTitle());
                }
                if (entity5.getMessageBody() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, entity5.getMessageBody());
                }
                if (entity5.getDirectUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, entity5.getDirectUrl());
                }
                if (entity5.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, entity5.getImageUrl());
                }
                if (entity5.getDirectUrlButtonText() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, entity5.getDirectUrlButtonText());
                }
                // showAgain is read as a field rather than through a getter, and stored as 1 or 0.
                supportSQLiteStatement.bindLong(9, (long)(entity5.showAgain ? 1 : 0));
                return;
            default:
                final QueryHistory history = (QueryHistory)obj;
                // query, description and customValue are bound without null branches.
                supportSQLiteStatement.bindString(1, history.query);
                supportSQLiteStatement.bindString(2, history.description);
                supportSQLiteStatement.bindString(3, history.customValue);
                // typeToString is static, so the converter instance is only null-checked through
                // getClass and not otherwise used.
                final QueryHistoryDaoImpl queryHistoryDaoImpl = (QueryHistoryDaoImpl)this.converter;
                queryHistoryDaoImpl.getClass();
                final String name4 = QueryHistoryDaoImpl.typeToString(history.type);
                supportSQLiteStatement.bindString(4, name4);
                supportSQLiteStatement.bindString(5, history.addedDate);
                // city fills the last of the six placeholders as a long.
                supportSQLiteStatement.bindLong(6, (long)history.city);
        }
    }
}
