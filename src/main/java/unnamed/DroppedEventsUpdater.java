/*
 * Database callback whose action depends on kind. Kind 0 clears the dropped-event table in an
 * SQLiteDatabase and records the upload time. Other kinds walk a Cursor and report each row to the
 * store as a dropped event, with the reason set by the kind.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DroppedEventsUpdater implements DatabaseFunction {
    public final EventLogStore eventLogStore;
    public final int kind;

    public DroppedEventsUpdater(EventLogStore eventLogStore, int kind) {
        this.kind = kind;
        this.eventLogStore = eventLogStore;
    }

    @Override
    public final Object apply(Object o) {
        final int kind = this.kind;
        final EventLogStore eventLogStore = this.eventLogStore;
        switch (kind) {
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase) o;
                // All dropped-event rows are deleted before the upload time is stamped, so the
                // state table reflects a moment after the clear.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                // The clock's reading is appended to the SQL as a literal number, not bound as a
                // parameter.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                        + ((MetricsUploadClock) eventLogStore.clock).getTime()).execute();
                return null;
            }
            case 1: {
                Cursor c = (Cursor) o;
                while (c.moveToNext()) {
                    // Column 1 supplies the string and column 0 the int for each record; one
                    // record is made per row until moveToNext() returns false.
                    eventLogStore.recordDroppedEvent(new DroppedEventRecord(c.getString(1), c.getInt(0), DropReason.MAX_RETRIES_REACHED));
                }
                return null;
            }
            // Any kind other than 0 and 1 reports rows as too old.
            default: {
                Cursor c2 = (Cursor) o;
                while (c2.moveToNext()) {
                    eventLogStore.recordDroppedEvent(new DroppedEventRecord(c2.getString(1), c2.getInt(0), DropReason.MESSAGE_TOO_OLD));
                }
                return null;
            }
        }
    }
}
