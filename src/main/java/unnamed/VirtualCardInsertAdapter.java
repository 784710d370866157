/*
 * Turns one entity into one row insert for Room. createQuery gives the SQL for the table that kind
 * selects, and bind fills its placeholders from the entity's getters in column order. Both switch
 * on the same kind, so an adapter built with kind 1 must only be given VirtualCardToken objects,
 * else bind's cast throws ClassCastException. Any kind other than 0 and 1, such as 2 or -1,
 * selects the transaction table.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsaro.virtualcard.models.VirtualCard;

/**
 * Insert adapters of VirtualCardDao, chosen by kind: 0 VirtualCards, 1 VirtualCardToken, any other
 * VirtualCardTransaction. A conflicting key replaces the stored row; an id or recId of 0 becomes
 * NULL through nullif, so the table assigns the key.
 */
public final class VirtualCardInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction; selects both the statement and the binding.
     */
    public final int kind;

    public VirtualCardInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The VirtualCards insert has no nullif, so its recId is stored as bound and a
                // card with recId 0 keeps 0.
                return "INSERT OR REPLACE INTO `VirtualCards` (`mifareId`,`recId`,`balance`,`cityNo`,`cardCounter`,`paymentCounter`,`loadCounter`,`cardType`,`tripCounter`,`tripLimit`,`subscriberStartDate`,`subscriberEndDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // For a token with id 0, nullif(0, 0) gives NULL and the table picks the key. With
                // id 7, nullif(7, 0) gives 7, and REPLACE overwrites a stored row with that key.
                return "INSERT OR REPLACE INTO `VirtualCardToken` (`id`,`token`,`epochTime`,`validityEndDate`,`userHash`,`qrValue`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                // Eighteen columns and eighteen placeholders, which bind fills at indices 1 to 18
                // in this order. A column added here needs a matching bind at the same index.
                return "INSERT OR REPLACE INTO `VirtualCardTransaction` (`recId`,`tokenId`,`validatorNo`,`amount`,`balance`,`cardCounter`,`paymentCounter`,`loadCounter`,`tripCount`,`busLine`,`station`,`stationSequence`,`lastDate`,`transferCount`,`transferCode`,`syncStatus`,`insertDate`,`transferFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0: {
                VirtualCard card = (VirtualCard) obj;
                // Indices are 1-based and follow the column list of createQuery's case 0; the
                // subscriber dates go in as numbers.
                statement.bindString(1, card.getMifareId());
                statement.bindLong(2, card.getRecId());
                statement.bindDouble(3, card.getBalance());
                statement.bindLong(4, card.getCityNo());
                statement.bindLong(5, card.getCardCounter());
                statement.bindLong(6, card.getPaymentCounter());
                statement.bindLong(7, card.getLoadCounter());
                statement.bindLong(8, card.getCardType());
                statement.bindLong(9, card.getTripCounter());
                statement.bindLong(10, card.getTripLimit());
                statement.bindLong(11, card.getSubscriberStartDate());
                statement.bindLong(12, card.getSubscriberEndDate());
                return;
            }
            case 1: {
                VirtualCardToken token = (VirtualCardToken) obj;
                // An id of 0 goes in as 0, and the statement's nullif turns it into NULL.
                statement.bindLong(1, token.getId());
                statement.bindString(2, token.getToken());
                statement.bindLong(3, token.getEpochTime());
                statement.bindString(4, token.getValidityEndDate());
                statement.bindString(5, token.getUserHash());
                // qrValue is the only nullable column of the token.
                if (token.getQrValue() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, token.getQrValue());
                }
                return;
            }
            default: {
                VirtualCardTransaction transaction = (VirtualCardTransaction) obj;
                // As with the token, recId 0 is bound as 0 and made NULL by nullif. Unlike the
                // card's dates, lastDate and insertDate are bound as strings.
                statement.bindLong(1, transaction.getRecId());
                statement.bindLong(2, transaction.getTokenId());
                statement.bindLong(3, transaction.getValidatorNo());
                statement.bindDouble(4, transaction.getAmount());
                statement.bindDouble(5, transaction.getBalance());
                statement.bindLong(6, transaction.getCardCounter());
                statement.bindLong(7, transaction.getPaymentCounter());
                statement.bindLong(8, transaction.getLoadCounter());
                statement.bindLong(9, transaction.getTripCount());
                statement.bindLong(10, transaction.getBusLine());
                statement.bindLong(11, transaction.getStation());
                statement.bindLong(12, transaction.getStationSequence());
                statement.bindString(13, transaction.getLastDate());
                statement.bindLong(14, transaction.getTransferCount());
                statement.bindLong(15, transaction.getTransferCode());
                statement.bindLong(16, transaction.getSyncStatus());
                statement.bindString(17, transaction.getInsertDate());
                statement.bindLong(18, transaction.getTransferFlag());
            }
        }
    }
}
