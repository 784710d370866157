/*
 * Immutable progress state that carries the current step and the highest step. It compares by both
 * values, so two events with the same numbers are equal.
 */
package unnamed;

public final class LoadInstructionStepChanged extends ProgressState {
    public final int maxStep;
    public final int step;

    public LoadInstructionStepChanged(int step, int maxStep) {
        this.step = step;
        this.maxStep = maxStep;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadInstructionStepChanged)) {
            return false;
        }
        LoadInstructionStepChanged loadInstructionStepChanged = (LoadInstructionStepChanged) obj;
        return this.step == loadInstructionStepChanged.step && this.maxStep == loadInstructionStepChanged.maxStep;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes both fields so that swapped values differ: step 2 with maxStep 5 gives 67, while
        // step 5 with maxStep 2 gives 157.
        return (this.step * 31) + this.maxStep;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LoadInstructionStepChanged(step=" + this.step + ", maxStep=" + this.maxStep + ")";
    }
}
