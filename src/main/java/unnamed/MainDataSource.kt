package unnamed

/**
 * The start popup kept for the main screen (the StartPopup table): the stored popups and the
 * store of a new one. Reads and writes go to [StartPopupDao].
 */
class MainDataSource(private val popups: StartPopupDao) {

    fun getAll(): List<StartPopUpResult> = popups.getAll()

    fun add(popup: StartPopUpResult) = popups.add(popup)
}
