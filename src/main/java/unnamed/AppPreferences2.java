package unnamed;

/** The selected city, read by the screens that list routes, stations and cards. */
public interface AppPreferences2 {
    int getCityCode();
}
