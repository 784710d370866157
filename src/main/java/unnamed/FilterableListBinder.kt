/*
 * Lambda for FilterableListActivity where the index picks the job. Index 1 scrolls the list to the
 * top, and 2 closes the screen. Any other non-zero index acts as back: with a focused search field
 * it clears the text, drops focus and hides the keyboard; otherwise it finishes. action() returns
 * Unit, which invoke hands back as its Any result.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity

class FilterableListBinder(
    private val activity: FilterableListActivity,
    private val index: Int,
) : () -> Any {
    fun action() {
        when (index) {
            1 -> activity.binding.list.scrollToTop()
            2 -> activity.finish()
            else -> {
                with(activity.binding) {
                    if (searchBar.searchText.isFocused) {
                        searchBar.searchText.apply {
                            text?.clear()
                            clearFocus()
                            val keyboard =
                                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            keyboard.hideSoftInputFromWindow(windowToken, 0)
                        }
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }

    // Index 0 creates the screen binding; every other index runs action().
    override fun invoke(): Any = when (index) {
        0 -> ActivityFilterableListBinding.inflate(activity.layoutInflater)
        else -> action()
    }
}
