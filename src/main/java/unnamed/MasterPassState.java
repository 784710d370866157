package unnamed;

/** The step the Masterpass account check of ErrorMapper is at. */
public enum MasterPassState {
    ACCOUNT_CHECKING
}
