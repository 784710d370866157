/*
 * Confirms square-pattern candidates in a BitMatrix that a horizontal scan has found. findPattern
 * takes three run lengths ending at endX, measures the same runs vertically through their center
 * column, and accepts them only when the totals agree and each run is close to moduleSize. The
 * first hit on a center is stored and reported, and returns null. A later hit near a stored center
 * is returned merged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PatternFinder {
    public final BitMatrix image;
    public final PatternCallback resultCallback;
    /**
     * Scratch counts for the vertical check, shared by every findPattern call and reset at the
     * start of each one.
     */
    public final int[] crossCheckStateCount;
    public final int height;
    public final float moduleSize;
    public final ArrayList possibleCenters;
    public final int startX;
    public final int startY;
    public final int width;

    public PatternFinder(BitMatrix bitMatrix, int startX, int startY, int width, int height, float moduleSize, PatternCallback callback) {
        this.image = bitMatrix;
        this.possibleCenters = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.crossCheckStateCount = new int[3];
        this.resultCallback = callback;
    }

    /**
     * Each run must be within half a module of moduleSize. With moduleSize 4, runs of 3, 5 and 4
     * pass, but a run of 6 fails because its difference of 2 is not below 2.
     */
    public final boolean isPatternCross(int[] stateCount) {
        float moduleSize = this.moduleSize;
        float variance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= variance) {
                return false;
            }
        }
        return true;
    }

    // Checks the candidate vertically; returns a merged point if it matches a known center,
    // otherwise stores it as a new center and returns null.
    public final PatternPoint findPattern(int row, int endX, int[] stateCount) {
        int firstCount = stateCount[0];
        int middleCount = stateCount[1];
        int lastCount = stateCount[2];
        int totalCount = firstCount + middleCount + lastCount;
        // Center column from the horizontal runs: endX 20 with runs 4, 4, 4 gives (20-4)-2 = 14.
        float centerX = (endX - lastCount) - (middleCount / 2.0f);
        int column = (int) centerX;
        int maxCount = middleCount * 2;
        BitMatrix bitMatrix = this.image;
        int maxRow = bitMatrix.height;
        int[] crossCheckStateCount = this.crossCheckStateCount;
        crossCheckStateCount[0] = 0;
        crossCheckStateCount[1] = 0;
        crossCheckStateCount[2] = 0;
        int y = row;
        // Walks up from row, counting row itself, through set modules. Reaching the top edge
        // inside this run, or exceeding twice the horizontal middle run, rejects the candidate.
        while (y >= 0 && bitMatrix.get(column, y) && crossCheckStateCount[1] <= maxCount) {
            crossCheckStateCount[1] = crossCheckStateCount[1] + 1;
            y--;
        }
        if (y < 0 || crossCheckStateCount[1] > maxCount) {
            return null;
        }
        while (y >= 0 && !bitMatrix.get(column, y) && crossCheckStateCount[0] <= maxCount) {
            crossCheckStateCount[0] = crossCheckStateCount[0] + 1;
            y--;
        }
        if (crossCheckStateCount[0] > maxCount) {
            return null;
        }
        // Continues down from row+1, so the start row is counted only once; reaching the bottom
        // edge rejects the candidate.
        while (true) {
            row++;
            if (row >= maxRow || !bitMatrix.get(column, row) || crossCheckStateCount[1] > maxCount) {
                break;
            }
            crossCheckStateCount[1] = crossCheckStateCount[1] + 1;
        }
        if (row == maxRow || crossCheckStateCount[1] > maxCount) {
            return null;
        }
        while (row < maxRow && !bitMatrix.get(column, row) && crossCheckStateCount[2] <= maxCount) {
            crossCheckStateCount[2] = crossCheckStateCount[2] + 1;
            row++;
        }
        // The vertical total must be within 40% of the horizontal total. With a horizontal total
        // of 12, a vertical 13 passes (5 < 24) but 17 is rejected (25 >= 24).
        if (crossCheckStateCount[2] > maxCount || Math.abs(((crossCheckStateCount[0] + crossCheckStateCount[1]) + crossCheckStateCount[2]) - totalCount) * 5 >= totalCount * 2 || !isPatternCross(crossCheckStateCount)) {
            return null;
        }
        // row now lies just past the lower unset run, so stepping back over that run and half the
        // middle run gives the center row.
        float centerY = (row - crossCheckStateCount[2]) - (crossCheckStateCount[1] / 2.0f);
        float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
        Iterator it = this.possibleCenters.iterator();
        while (it.hasNext()) {
            PatternPoint center = (PatternPoint) it.next();
            float abs = Math.abs(centerY - center.y);
            float centerModuleSize = center.estimatedModuleSize;
            // A stored center qualifies when it lies within one module size on both axes and the
            // sizes differ by at most 1 or by no more than its own size. It is then merged by
            // averaging position and size, and the list is left unchanged.
            if (abs <= estimatedModuleSize && Math.abs(centerX - center.x) <= estimatedModuleSize) {
                float sizeDifference = Math.abs(estimatedModuleSize - centerModuleSize);
                if (sizeDifference <= 1.0f || sizeDifference <= centerModuleSize) {
                    return new PatternPoint((center.x + centerX) / 2.0f, (center.y + centerY) / 2.0f, (centerModuleSize + estimatedModuleSize) / 2.0f);
                }
            }
        }
        // A first sighting is stored and reported but returns null, so only a repeated hit yields
        // a point.
        PatternPoint newCenter = new PatternPoint(centerX, centerY, estimatedModuleSize);
        this.possibleCenters.add(newCenter);
        if (this.resultCallback != null) {
            this.resultCallback.onPatternFound(newCenter);
        }
        return null;
    }
}
