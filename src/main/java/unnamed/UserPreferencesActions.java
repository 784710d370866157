package unnamed;

/** The logged-in user kept on the device: the logon model and its session ticket. */
public interface UserPreferencesActions {
    /** The stored user, or null when nobody is logged in. */
    LogonModel getUser();

    /** Stores the user, replacing any earlier one; true when it was written. */
    boolean saveUser(LogonModel user);

    /** The session ticket sent with every backend call, or null. */
    String getSessionTicket();
}
