/*
 * Room shared statement whose SQL is chosen by queryType: 0 deletes the active NfcTickets rows, 1
 * deletes one row by id, and any other value updates isActive for one id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NfcTicketStatement extends SharedSQLiteStatement {
    public final int queryType;

    public NfcTicketStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryType = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM NfcTickets WHERE isActive = 1";
            case 1:
                return "DELETE FROM NfcTickets WHERE id=?";
            default:
                // Bind index 1 is isActive and index 2 is id.
                return "UPDATE NfcTickets SET isActive=? WHERE id=?";
        }
    }
}
