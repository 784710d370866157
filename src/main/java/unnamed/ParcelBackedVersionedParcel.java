/*
 * Reads and writes versioned fields inside an Android Parcel. Each field is stored as a length
 * int, an id int and then its data. Reading walks field headers from startPosition toward
 * endPosition, and writing remembers where each length slot sits so it can be filled when the next
 * field starts. Sub-parcels share the Parcel and the three caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelBackedVersionedParcel extends VersionedParcel {
    /**
     * Reads stop at this offset; it is either the parcel's data size or the end of the enclosing
     * field.
     */
    public final int endPosition;
    /**
     * Each sub-parcel extends its parent's value by two spaces, so the length grows with nesting
     * depth.
     */
    public final String indent;
    public final Parcel parcel;
    /**
     * Offset of the next field header to examine while reading; it advances by each skipped
     * field's length.
     */
    public int position;
    public int readFieldId;
    /**
     * Maps a written field id to the offset of its length slot, so i() can go back and fill it in.
     */
    public final SparseIntArray offsets;
    public final int startPosition;
    public int writeFieldId;

    public ParcelBackedVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ParcelCache(), new ParcelCache(), new ParcelCache());
    }

    @Override
    public final ParcelBackedVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.position;
        // If no field has been stepped past yet, the sub-parcel extends to this parcel's end;
        // otherwise it ends at the next header.
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelBackedVersionedParcel(parcel, dataPosition, end, this.indent + "  ", this.a, this.b, this.c);
    }

    // Skips forward through the length-prefixed fields until the requested id is found or passed.
    @Override
    public final boolean e(int fieldId) {
        int current;
        while (true) {
            current = this.position;
            if (current >= this.endPosition) {
                break;
            }
            int currentFieldId = this.readFieldId;
            if (currentFieldId == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, not numbers. Looking for 9 while at 10 keeps
            // scanning, because "10" sorts before "9"; looking for 10 while at 9 stops with false.
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            // Seeks to the header, reads its length and id, then jumps by the length. The length
            // is measured from the length slot, so the jump lands on the next header.
            parcel.setDataPosition(current);
            int readInt = parcel.readInt();
            this.readFieldId = parcel.readInt();
            this.position += readInt;
        }
        return this.readFieldId == fieldId;
    }

    // Closes the previous field by writing its length, then writes a placeholder length and the new id.
    @Override
    public final void i(int fieldId) {
        int previousField = this.writeFieldId;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (previousField >= 0) {
            int previousStart = sparseIntArray.get(previousField);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(previousStart);
            // The written length spans the header and the data. For example, a slot at 100 with
            // the position now at 140 stores 40.
            parcel.writeInt(dataPosition - previousStart);
            parcel.setDataPosition(dataPosition);
        }
        this.writeFieldId = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        // A zero placeholder remains until the next i() call fills in the real length.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public ParcelBackedVersionedParcel(Parcel parcel, int startPosition, int endPosition, String indent, ParcelCache readCache, ParcelCache writeCache, ParcelCache sizeCache) {
        super(readCache, writeCache, sizeCache);
        this.offsets = new SparseIntArray();
        // -1 means no field is open, so the first i() writes no length and no read has an id yet.
        this.writeFieldId = -1;
        this.readFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }
}
