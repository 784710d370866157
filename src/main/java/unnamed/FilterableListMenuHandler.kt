/*
 * Handles search clearing and toolbar menu clicks for the filterable list screen. Clearing empties
 * and unfocuses the search field, hides the keyboard, and replaces any running filter job with a
 * new ApplyFilterTask on the default dispatcher. Menu clicks react only to the report button,
 * showing a login prompt when no user is stored and the issue report dialog otherwise.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

class FilterableListMenuHandler(
        val activity: FilterableListActivity
)
    : OnSearchCallback, Toolbar.OnMenuItemClickListener {
    override fun clearSearch(event: SearchFilter) {
        (activity.binding.searchLayout
                .searchText as TextInputEditText).run {
            text?.clear()
            clearFocus()

            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(windowToken, 0)
        }

        activity.viewModel
                .run {
                    // Cancelling an unfinished earlier job first leaves only the filter launched
                    // below running.
                    searchJob
                            ?.takeIf { !it.isCompleted }
                            ?.cancel(null)

                    // The new job is stored back in searchJob so the next clear can cancel it.
                    searchJob = viewModelScope.launch(
                            dispatcherProvider.default(),
                            block = ApplyFilterTask(event, this)
                    )
                }

        (activity.binding.searchLayout
                .searchText as TextInputEditText)
                .run {
                    (activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(windowToken, 0)
                }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.report_button -> {
                if (activity.viewModel.preferencesRepository.getUser() == null)
                    activity.showLoginRequireDialog()
                else ReportIssueDialog().show(
                        activity.supportFragmentManager,
                        ScreenCode.TRANSPORT_VEHICLES
                )
                // false is returned in every branch, including after the report button is handled.
                false
            }
            else -> false
        }
    }

}
