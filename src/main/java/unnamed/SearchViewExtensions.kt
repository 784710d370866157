package unnamed

import androidx.appcompat.widget.SearchView

/** Opens the search field now (not iconified), so it shows its text box without a tap. */
fun SearchView.forceSearchViewToOpen() {
    isIconified = false
}
