/*
 * Room insertion adapter shared by five tables; kind chooses both the SQL that createQuery returns
 * and how bind fills its placeholders from the entity object. Room prepares the statement from
 * createQuery and calls bind for each entity, so in every kind the order of binds must match the
 * column list in the query, position by position. Kind 0 writes NfcTickets with INSERT OR IGNORE,
 * so a conflicting row keeps its stored values. Kinds 1 to 3 and every other value use INSERT OR
 * REPLACE, and any kind outside 0 to 3 falls to the NfcValInfo table.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NfcEntityInserter extends EntityInsertionAdapter {

    /**
     * Fixed at construction: 0 is tickets, 1 tariff lines, 2 line-to-bus-line rows, 3 bus line
     * details, and any other value NfcValInfo.
     */
    public final int kind;

    public NfcEntityInserter(final RoomDatabase database, final int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        // SQLite placeholders are 1-based, so n is the first placeholder and n + k is the
        // placeholder for column k + 1 of the query.
        final int n = 1 + 0;

        switch (this.kind) {
            default: {
                // Binds seven long columns in the order of the NfcValInfo query; an object of any
                // other type makes this cast throw ClassCastException.
                final NfcValInfo nfcValInfo = (NfcValInfo) o;
                supportSQLiteStatement.bindLong(n, nfcValInfo.ticketId);
                supportSQLiteStatement.bindLong(n + 1, nfcValInfo.termId);
                supportSQLiteStatement.bindLong(n + 2, nfcValInfo.busLineId);
                supportSQLiteStatement.bindLong(n + 3, nfcValInfo.busStopIndex);
                supportSQLiteStatement.bindLong(n + 4, nfcValInfo.direction);
                supportSQLiteStatement.bindLong(n + 5, nfcValInfo.epochTime);
                supportSQLiteStatement.bindLong(n + 6, nfcValInfo.insertDate);
                break;
            }
            case 0: {
                final NfcTicketModel nfcTicketModel = (NfcTicketModel) o;
                // Each nullable field is bound with bindNull when absent, so SQL NULL is stored
                // rather than a value such as 0.
                if (nfcTicketModel.getId() == null) {
                    supportSQLiteStatement.bindNull(n);
                }
                else {
                    supportSQLiteStatement.bindLong(n, nfcTicketModel.getId().intValue());
                }
                if (nfcTicketModel.getTicket() == null) {
                    supportSQLiteStatement.bindNull(n + 1);
                }
                else {
                    supportSQLiteStatement.bindString(n + 1, nfcTicketModel.getTicket());
                }
                if (nfcTicketModel.getEpochTime() == null) {
                    supportSQLiteStatement.bindNull(n + 2);
                }
                else {
                    supportSQLiteStatement.bindLong(n + 2, nfcTicketModel.getEpochTime());
                }
                if (nfcTicketModel.getTariffId() == null) {
                    supportSQLiteStatement.bindNull(n + 3);
                }
                else {
                    supportSQLiteStatement.bindLong(n + 3, nfcTicketModel.getTariffId().intValue());
                }
                if (nfcTicketModel.getValidityEndDate() == null) {
                    supportSQLiteStatement.bindNull(n + 4);
                }
                else {
                    supportSQLiteStatement.bindString(n + 4, nfcTicketModel.getValidityEndDate());
                }
                if (nfcTicketModel.getTariffName() == null) {
                    supportSQLiteStatement.bindNull(n + 5);
                }
                else {
                    supportSQLiteStatement.bindString(n + 5, nfcTicketModel.getTariffName());
                }
                // Price and the two flags are bound without a null check; each flag is stored as 1
                // for true and 0 for false.
                supportSQLiteStatement.bindDouble(n + 6, nfcTicketModel.getPrice());
                if (nfcTicketModel.getUserHash() == null) {
                    supportSQLiteStatement.bindNull(n + 7);
                }
                else {
                    supportSQLiteStatement.bindString(n + 7, nfcTicketModel.getUserHash());
                }
                supportSQLiteStatement.bindLong(n + 8, nfcTicketModel.isActive() ? 1 : 0);
                supportSQLiteStatement.bindLong(n + 9, nfcTicketModel.isTicketLive() ? 1 : 0);
                break;
            }
            case 1: {
                final NfcTariffLine nfcTariffLine = (NfcTariffLine) o;
                // getClass() forces a NullPointerException for a null entity before any column is
                // bound.
                nfcTariffLine.getClass();
                // Binding 0 pairs with nullif(?, 0) in the kind 1 query, so the id column always
                // receives NULL for these rows.
                supportSQLiteStatement.bindLong(n, 0);
                final Integer tariffId = nfcTariffLine.tariffId;
                if (tariffId == null) {
                    supportSQLiteStatement.bindNull(n + 1);
                }
                else {
                    supportSQLiteStatement.bindLong(n + 1, tariffId.intValue());
                }
                final String tariffName = nfcTariffLine.tariffName;
                if (tariffName == null) {
                    supportSQLiteStatement.bindNull(n + 2);
                }
                else {
                    supportSQLiteStatement.bindString(n + 2, tariffName);
                }
                // Example: a tariff line with tariffId 5, salesPrice 2.5 and commission null binds
                // NULL, 5, its name, 2.5 and NULL.
                final Double salesPrice = nfcTariffLine.salesPrice;
                if (salesPrice == null) {
                    supportSQLiteStatement.bindNull(n + 3);
                }
                else {
                    supportSQLiteStatement.bindDouble(n + 3, (double) salesPrice);
                }
                final Double commission = nfcTariffLine.commission;
                if (commission == null) {
                    supportSQLiteStatement.bindNull(n + 4);
                    break;
                }
                supportSQLiteStatement.bindDouble(n + 4, (double) commission);
                break;
            }
            case 2: {
                final NfcLineBusLine nfcLineBusLine = (NfcLineBusLine) o;
                // Kind 2 binds the entity's own id as given, with no nullif in its query, so an id
                // of 0 is stored as 0.
                supportSQLiteStatement.bindLong(n, nfcLineBusLine.id);
                supportSQLiteStatement.bindLong(n + 1, nfcLineBusLine.tariffId);
                supportSQLiteStatement.bindString(n + 2, nfcLineBusLine.lineName);
                break;
            }
            case 3: {
                final BusLineDetail busLineDetail = (BusLineDetail) o;
                // This id goes into nullif(?, 0), so an id of 0 becomes NULL while any other id is
                // inserted as given.
                supportSQLiteStatement.bindLong(n, busLineDetail.id);
                supportSQLiteStatement.bindLong(n + 1, busLineDetail.busLineId);
                supportSQLiteStatement.bindLong(n + 2, busLineDetail.tariffId);
                supportSQLiteStatement.bindString(n + 3, busLineDetail.detail);
                break;
            }
        }
    }

    @Override
    public final String createQuery() {
        String s = null;

        switch (this.kind) {
            default: {
                // Seven placeholders, one per column, in the same order as the default bind
                // branch.
                s = "INSERT OR REPLACE INTO `" + "NfcValInfo" + "` (" + "`ticketId`,`termId`,`busLineId`,`busStopIndex`,`direction`,`epochTime`,`insertDate`" + ") VALUES (" + "?,?,?,?,?,?,?" + ")";
                break;
            }
            case 0: {
                // OR IGNORE makes a conflicting ticket insert do nothing, while the other kinds
                // replace the existing row.
                s = "INSERT OR IGNORE INTO `" + "NfcTickets" + "` (" + "`id`,`ticket`,`epochTime`,`tariffId`,`validityEndDate`,`tariffName`,`price`,`userHash`,`isActive`,`isTicketLive`" + ") VALUES (" + "?,?,?,?,?,?,?,?,?,?" + ")";
                break;
            }
            case 1: {
                // The first placeholder is wrapped in nullif, so the 0 that bind always writes
                // turns into NULL.
                s = "INSERT OR REPLACE INTO `" + "NfcTariffLines" + "` (" + "`id`,`tariffId`,`tariffName`,`salesPrice`,`commission`" + ") VALUES (" + "nullif(?, 0),?,?,?,?" + ")";
                break;
            }
            case 2: {
                s = "INSERT OR REPLACE INTO `" + "NfcLineBusLines" + "` (" + "`id`,`tariffId`,`lineName`" + ") VALUES (" + "?,?,?" + ")";
                break;
            }
            case 3: {
                s = "INSERT OR REPLACE INTO `" + "NfcBusLineDetails" + "` (" + "`id`,`busLineId`,`tariffId`,`detail`" + ") VALUES (" + "nullif(?, 0),?,?,?" + ")";
                break;
            }
        }
        return s;
    }
}
