package unnamed

/**
 * The application-configuration repository the DI component hands to the splash, settings,
 * report and virtual-card main screens: the application info and popup sync and the language
 * of [TopUpRepository], over the app service and the stores it keeps them in.
 */
class AppConfigRepository(
    api: AppApiService,
    dao: CardUtils,
    preferences: CityCodeStore,
    cardDao: TokenPreferences,
    popupDao: StartPopupDao,
) : TopUpRepository(api, dao, preferences, cardDao, popupDao)

/** The settings screen reads the language through this name. */
typealias SessionStore = TopUpRepository
