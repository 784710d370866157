package unnamed;

/**
 * The selected city, read by the screens that list routes, stations and cards, and the splash
 * image URL that the remote config stores ("splash_image_url"), read by the splash screen.
 */
public interface AppPreferences2 {
    int getCityCode();

    /** The stored splash image URL; null when none was stored. */
    String getSplashImage();
}
