/*
 * Derives a metadata candidate from the codewords of one indicator column, then discards codewords
 * that disagree with it. buildCandidate gives each codeword a group computed from its value and
 * weight. A value derived from the codeword goes into one of four collectors, picked by the
 * group's position modulo 3. If the four collectors pass range checks, element 0 of each
 * collector's array forms the result. eliminateInvalid relies on the groups stored during that
 * pass, and buildCandidate calls it itself before returning. isLeft shifts the position by 2 when
 * false.
 */
package unnamed;

public final class SymbolDecoder
extends CodewordColumn {
    public final boolean isLeft;

    public SymbolDecoder(ColumnBounds bounds, boolean bl) {
        super(bounds);
        this.isLeft = bl;
    }

    @Override
    public final String toString() {
        return "IsLeft: " + this.isLeft + "\n" + super.toString();
    }

    public final Candidate buildCandidate() {
        Candidate[] candidates = (Candidate[]) this.codewords;
        ValueCollector group1Values = new ValueCollector();
        ValueCollector group2Values = new ValueCollector();
        ValueCollector group3Values = new ValueCollector();
        ValueCollector group4Values = new ValueCollector();
        for (Candidate candidate : candidates) {
            if (candidate != null) {
                int value = candidate.value;
                // The group combines value / 30 times 3 with weight / 3. Example: value 95 and
                // weight 4 give 9 + 1 = 10, with remainder 5; in a left column position 1 then
                // adds 1 and 2 to the fourth and third collectors.
                int rowGroup = value / 30 * 3;
                int group = candidate.weight / 3 + rowGroup;
                // Stored before the isLeft shift, so later comparisons use the unshifted group.
                candidate.group = group;
                int remainder = value % 30;
                if (!this.isLeft) {
                    // The shift changes which collector a group feeds. Group 10 becomes 12 with
                    // position 0, so remainder 5 adds 16 to the second collector.
                    group += 2;
                }
                // Each of the three cluster positions encodes a different part of the metadata
                int position = group % 3;
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            remainder++;
                            group1Values.add(remainder);
                        }
                    } else {
                        group4Values.add(remainder / 3);
                        group3Values.add(remainder % 3);
                    }
                } else {
                    group2Values.add(remainder * 3 + 1);
                }
            }
        }
        // A result is built only if all four collectors have values, the first collector's value
        // is positive, and the second plus the third value lies between 3 and 90 inclusive;
        // otherwise null is returned.
        if (group1Values.toArray().length != 0 && group2Values.toArray().length != 0 && group3Values.toArray().length != 0 && group4Values.toArray().length != 0 && group1Values.toArray()[0] > 0
                && group2Values.toArray()[0] + group3Values.toArray()[0] >= 3 && group2Values.toArray()[0] + group3Values.toArray()[0] <= 90) {
            Candidate result = new Candidate(group1Values.toArray()[0], group2Values.toArray()[0], group3Values.toArray()[0], group4Values.toArray()[0], 1);
            this.eliminateInvalid(candidates, result);
            return result;
        }
        return null;
    }

    public final void eliminateInvalid(Candidate[] candidateArray, Candidate candidate) {
        for (int n = 0; n < candidateArray.length; n++) {
            Candidate candidate2 = candidateArray[n];
            if (candidate2 != null) {
                int remainder = candidate2.value % 30;
                int group = candidate2.group;
                // Codewords whose group is above the result's group are removed outright.
                if (group > candidate.group) {
                    candidateArray[n] = null;
                } else {
                    // Each remaining codeword is recomputed as in buildCandidate and cleared if
                    // its part disagrees with the matching field of the result.
                    if (!this.isLeft) {
                        group += 2;
                    }
                    int position = group % 3;
                    if (position != 0) {
                        if (position != 1) {
                            if (position == 2) {
                                remainder++;
                                if (remainder != candidate.group1Value) {
                                    candidateArray[n] = null;
                                }
                            }
                        } else if (remainder / 3 != candidate.group4Value || remainder % 3 != candidate.value) {
                            candidateArray[n] = null;
                        }
                    } else if (remainder * 3 + 1 != candidate.weight) {
                        candidateArray[n] = null;
                    }
                }
            }
        }
    }
}
