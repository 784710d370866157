package unnamed;

/** The app settings store as the near top-up client reads it: its settings and the user's token. */
public interface ApplicationPreferences extends ApplicationPreferencesActions {
    /** The backend access token kept beside the settings, or null before the first token call. */
    String getUserToken();
}
