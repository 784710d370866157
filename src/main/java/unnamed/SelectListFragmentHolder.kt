package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A route row of SelectListFragment's list. A click (ClickActionListener 23) hands the row's route
 * back as [listener]'s fragment result and closes that fragment.
 */
class SelectListFragmentHolder(view: View, val listener: Listener?) : BaseViewHolder(view) {

    /** The list the row belongs to, by the fragment that shows it. */
    class Listener(val fragment: Fragment)
}
