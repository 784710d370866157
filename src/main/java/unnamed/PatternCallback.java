/*
 * Receives each new candidate center that PatternFinder stores.
 */
package unnamed;

public interface PatternCallback {
    void onPatternFound(ResultPoint resultPoint);
}
