package unnamed

/** A row of a search result list that can be marked as the chosen one. */
open class SearchItem(var selected: Boolean = false)

/** Told which search result the user chose. */
interface SearchCallback {
    fun onSearchSelected(item: SearchItem)
}

/**
 * Base of the search result lists whose rows go through ItemClickListener kind 5: one row at a
 * time is [SearchItem.selected], and [callback] hears of each choice.
 */
abstract class SearchAdapter : RecyclerAdapterBase() {
    abstract val items: List<SearchItem>
    var callback: SearchCallback? = null
}
