package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared statements of VirtualCardDao, chosen by kind: 0 updates the card's balance and
 * counters, 1 deletes one token, 2 deletes every token, any other marks a transaction's sync
 * status. VirtualCardDao binds the placeholders in order.
 */
public final class VirtualCardUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public VirtualCardUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE VirtualCards SET balance = ?, cardCounter = ?, paymentCounter = ? WHERE recId = ?";
            case 1:
                return "DELETE FROM VirtualCardToken WHERE id = ?";
            case 2:
                return "DELETE FROM VirtualCardToken";
            default:
                return "UPDATE VirtualCardTransaction SET syncStatus = ? WHERE recId = ?";
        }
    }
}
