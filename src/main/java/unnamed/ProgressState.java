package unnamed;

/**
 * The base of a progress event (LoadInstructionStepChanged: the step reached of the load
 * instructions); it declares no members.
 */
public abstract class ProgressState {
}
