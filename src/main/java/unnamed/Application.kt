package unnamed

/**
 * The app's Application as the screens cast it (`applicationContext as Application`): the
 * project's BaseApplication (HiltApplication at run time).
 */
typealias Application = BaseApplication
