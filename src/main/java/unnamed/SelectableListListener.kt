/*
 * Handles three kinds of callbacks for a SelectableListActivity. Result codes reload its items,
 * filter choices update the view model's filter and re-filter on the io dispatcher, and the
 * toolbar's report button opens an issue report or a login prompt.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

internal class SelectableListListener(private val activity: SelectableListActivity) :
  Toolbar.OnMenuItemClickListener, OnSearchCallback, ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    // Result codes 2 and 3 require the list to be reloaded
    if (result.resultCode == 2 || result.resultCode == 3) {
      activity.viewModel.loadItems(activity.selectableListType)
    }
  }

  override fun onItemSelected(option: FilterOption) {
    val id = option.typeId
    activity.binding.searchView.findFocus()?.clearFocus()
    activity.viewModel.apply {
      // Picks the EnumType whose typeId matches the option, falling back to ALL when no id
      // matches.
      filter = EnumType.entries.find { type ->
        type.typeId == id
      }
        ?: EnumType.ALL
      // Filtering runs in viewModelScope, so it is tied to the view model rather than to the
      // activity's lifecycle.
      viewModelScope.launch(dispatcherProvider.io()) {
        filterItems(option)
      }
    }
    // Focus is cleared first, then the soft keyboard is hidden using the search view's window
    // token.
    val windowToken = activity.binding.searchView.windowToken
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    if (item.itemId == R.id.report_button) {
      if (activity.viewModel.routeActions.currentUser() == null) {
        activity.showLoginRequireDialog()
      } else {
        ReportIssueDialog().show(
          activity.supportFragmentManager,
          ScreenCode.TRANSPORT_VEHICLES
        )
      }
    }
    // Returning false reports the click as unhandled, even after the report button has acted.
    return false
  }
}
