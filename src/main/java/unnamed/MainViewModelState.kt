package unnamed

/** The application-configuration source as the report screen receives it (TopUpRepository). */
interface MainViewModelState
