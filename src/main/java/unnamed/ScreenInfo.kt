package unnamed

/** A screen as it is reported in Firebase Analytics screen_view events. */
open class ScreenInfo(val screenName: String, val screenClass: String, val category: ScreenCategory) {
    val moduleName: String get() = category.name
}
