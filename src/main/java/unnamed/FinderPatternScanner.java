/*
 * Abstract OneDReader base holding reusable buffers: an 8-slot counts array split into two 4-slot
 * halves, plus 4-slot short arrays. Static helpers nudge one run-length count and test counts for
 * an acceptable shape.
 */
package unnamed;

public abstract class FinderPatternScanner extends OneDReader {

    public final int[] shortCounts;

    public final int[] counts = new int[8];

    public final float shortValues[];

    public final float values[];

    public final int leftCounts[];

    public final int rightCounts[];

    public FinderPatternScanner()
    {
        shortCounts = new int[4];
        shortValues = new float[4];
        values = new float[4];
        leftCounts = new int[counts.length / 2];
        rightCounts = new int[counts.length / 2];
    }

    /**
     * Decrements the count whose paired value is smallest. Ties go to the first index.
     */
    public static void decrementLowest(int[] ai, float[] af)
    {
        int i = 0;
        float f = af[0];
        for (int j = 1; j < ai.length; j++) {
            if (af[j] < f) {
                f = af[j];
                i = j;
            }
        }

        ai[i]--;
    }

    /**
     * Mirror of decrementLowest, adding one to the count with the largest value.
     */
    public static void incrementHighest(int[] ai, float[] af)
    {
        int i = 0;
        float f = af[0];
        for (int j = 1; j < ai.length; j++) {
            if (af[j] > f) {
                f = af[j];
                i = j;
            }
        }

         ai[i]++;
    }

    public static boolean isValidPattern(int[] ai)
    {
        // For example, [4,4,1,1] gives 8/10 = 0.8, within the bounds. The largest count 4 is under
        // ten times the smallest 1, so it passes.
        int d = ai[0] + ai[1];
        float f = (float) d / (float) (d + ai[2] + ai[3]);
        if (f < 0.7916667F || f > 0.89285713F) return false;
        int k = 0x7fffffff;
        int m = 0x80000000;
        for (int j = 0; j < ai.length; j++) {
            int joe = ai[j];
            if (joe > m)
                m = ai[j];
            if (joe < k)
                k = ai[j];
        }
         return m < k * 10;
    }
}
