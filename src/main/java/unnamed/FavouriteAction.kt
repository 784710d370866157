package unnamed

/** What a favourite toggle on the station detail screen did, as its events carry it. */
enum class FavouriteAction { NONE, ADDED, REMOVED, ERROR }
