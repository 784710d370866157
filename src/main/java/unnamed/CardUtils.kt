package unnamed

/**
 * The menu entries the server enables for this app (the ApplicationMenus table), as the screens
 * and the app-info sync use them: the whole list, one entry by its transaction code, and the
 * wholesale replace after a sync. Reads and writes go to [AppMenuDao].
 */
class CardUtils(private val menus: AppMenuDao) {

    fun getAll(): List<MenuItem2> = menus.getAll()

    /** The entry with this transaction code (e.g. "tBitmeyenKart"), or null when none is stored. */
    fun getMenuItem(tranCd: String): MenuItem2? = menus.getMenuItem(tranCd)

    fun add(items: List<MenuItem2>) = menus.add(items)

    fun deleteAll() = menus.deleteAll()
}
