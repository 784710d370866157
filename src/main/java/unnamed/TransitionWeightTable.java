package unnamed;

public abstract class TransitionWeightTable {

  public static final float[][] transitionWeights = new float[2787][8];

  // Splits each pattern into eight runs of equal bits and stores each run length as a fraction of 17.
  static {
    for (int i = 0; i < 2787; i++) {
      int patternTransitionCounts = SymbolPatterns.patterns[i];
      int transitionAtBarStart = patternTransitionCounts & 1;
      for (int j = 0; j < 8; j++) {
        float weight = 0.0F;
        // Each pattern must change bit value after its eighth run, or this loop never stops.
        while ((patternTransitionCounts & 1) == transitionAtBarStart) {
          weight += 1.0F;
          patternTransitionCounts >>= 1;
        }
        // Runs from the low bits fill from the end. A 3-bit run becomes 3/17, about 0.18.
        transitionWeights[i][7 - j] = weight / 17;
        transitionAtBarStart = patternTransitionCounts & 1;
      }
    }
  }
}
