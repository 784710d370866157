package unnamed

import androidx.appcompat.widget.SearchView
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity

/** The dealer screen's search field: every change of the text searches the dealers again (empty text lists them all). */
class DealerSearchQueryListener(private val activity: DealerCentersActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.viewModel.search(query.orEmpty())
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        activity.viewModel.search(newText.orEmpty())
        return false
    }
}
