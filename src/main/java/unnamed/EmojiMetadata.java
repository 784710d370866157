/*
 * Reads one emoji's fields out of an offset-based binary table in a ByteBuffer. getTable points a
 * per-thread reader at the index-th table of the repository's list. getId and the codepoint
 * getters then read their fields from it, where an offset of 0 means the field is absent and 0 is
 * returned.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Data object that capture the metadata of emojis */
public final class EmojiMetadata {
    /**
     * One reader is shared by every instance on a thread, so each getTable call repositions it.
     * toString therefore calls getTable again for the id and for every codepoint.
     */
    public static final ThreadLocal<TableReader> LOCAL_TABLE = new ThreadLocal<>();
    public final EmojiMetadataRepo metadata;
    public final int index;
    public volatile int cachedId = 0;

    public EmojiMetadata(EmojiMetadataRepo metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    public final TableReader getTable() {
        TableReader table = LOCAL_TABLE.get();
        if (table == null) {
            table = new TableReader();
            LOCAL_TABLE.set(table);
        }
        MetadataBuffer metadataBuffer = (MetadataBuffer) this.metadata.metadataList;
        // Slot 6 of the root table holds the emoji list; if it is absent, the reader is returned
        // without being reassigned and keeps its previous position.
        int offset = metadataBuffer.offset(6);
        if (offset != 0) {
            int start = offset + metadataBuffer.position;
            // The vector's data starts after its 4-byte length, and entry i sits 4*i bytes in;
            // index 2, for example, is read 8 bytes past the data start and holds a relative
            // offset to that emoji's table.
            int start2 = metadataBuffer.buffer.getInt(start) + start + 4;
            int pos2 = (this.index * 4) + start2;
            table.assign(metadataBuffer.buffer.getInt(pos2) + pos2, metadataBuffer.buffer);
        }
        return table;
    }

    /**
     * Returns the emoji id that identifies this emoji.
     *
     * @return id of the emoji
     */
    public final int getId() {
        TableReader table = getTable();
        int offset = table.offset(4);
        if (offset != 0) {
            return table.buffer.getInt(offset + table.position);
        }
        return 0;
    }

    public final int getCodepointCount() {
        TableReader table = getTable();
        // Slot 16 is the codepoint vector, and its leading int is the element count.
        int offset = table.offset(16);
        if (offset != 0) {
            int vectorStart = offset + table.position;
            int lengthPos = table.buffer.getInt(vectorStart) + vectorStart;
            return table.buffer.getInt(lengthPos);
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        builder.append(Integer.toHexString(getId()));
        builder.append(", codepoints:");
        int codepointCount = getCodepointCount();
        for (int i = 0; i < codepointCount; i++) {
            builder.append(Integer.toHexString(getCodepoint(i)));
            builder.append(" ");
        }
        return builder.toString();
    }

    public final int getCodepoint(int index) {
        TableReader table = getTable();
        int offset = table.offset(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer buffer = table.buffer;
        int vectorStart = offset + table.position;
        // Reads the index-th int after the vector's 4-byte length; callers keep index between 0
        // and getCodepointCount() - 1, as toString does.
        return buffer.getInt(index * 4 + (buffer.getInt(vectorStart) + vectorStart + 4));
    }
}
