package unnamed;

/** The user-definition request's result: continue to the OTP step, not successful, or an error. */
public abstract class DefinitionResult {
}
