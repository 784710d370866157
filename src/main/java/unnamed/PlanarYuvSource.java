/*
 * Wraps a raw YUV frame in a BitReader and records the crop offset. The constructor rejects data
 * that is shorter than width times height.
 */
package unnamed;

import android.graphics.Rect;

public final class PlanarYuvSource {
    public final BitReader source;
    public final int left;
    public final int top;
    public boolean rotated;
    public Rect cropRect;

    public PlanarYuvSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top) {
        this.source = new BitReader(yuvData, dataWidth, dataHeight);
        this.left = left;
        this.top = top;
        // The check compares width times height with the array length. For example, a 640x480
        // frame needs at least 307200 bytes, and the BitReader has already been built before the
        // check runs.
        if (dataWidth * dataHeight > yuvData.length) {
            StringBuilder append = new StringBuilder().append("Image data does not match the resolution. ")
                    .append(dataWidth).append('x').append(dataHeight).append(" > ").append(yuvData.length);
            throw new IllegalArgumentException(append.toString());
        }
    }
}
