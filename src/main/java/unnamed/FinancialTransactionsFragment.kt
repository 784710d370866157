/*
 * Shows the user's financial transactions for a chosen period. It sets up a one-month, three-month
 * or six-month picker whose selection reloads the view model's transactions. It also sets up a
 * toolbar whose back button pops the fragment. Data flows back through three coroutines started in
 * the view's lifecycle scope. Only onResume logs the screen_view analytics event; no reload
 * happens there.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.financialtransactions.FinancialTransactionsViewModel
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

/**
 * FinancialTransactionsFragment page is used to show user financial transaction
 */
class FinancialTransactionsFragment : BaseFragment() {
    
    /**
     * The binding is inflated lazily on first access and kept for the fragment's whole lifetime.
     * Every onCreateView therefore returns the same root view.
     */
    val binding: FinancialTransactionsBinding by lazy { FinancialTransactionsBinding.inflate(layoutInflater) }
    
    val viewModel: FinancialTransactionsViewModel by viewModels()
    
    //region android view life cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    
    /**
     * Override function for set page view to FIrebase analytics
     */
    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.financialTransactions
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        //set interval
        binding.periodLayout.editText.apply {
            // The field must be an AutoCompleteTextView; anything else makes this cast throw.
            // After the cast, setAdapter and the drop-down calls below resolve.
            this as AutoCompleteTextView
            
            // The field starts out showing the one-month entry, which matches position 0 of the
            // list below.
            setText(R.string.last_one_moth)
            
            // The order here fixes the positions that PeriodItemClickListener turns into day
            // counts. Reordering these entries changes which period each label loads.
            val list = listOf(
                getString(R.string.last_one_moth),
                getString(R.string.last_three_month),
                getString(R.string.last_siz_month)
            )
            
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
            
            setAdapter(adapter)
            
            // The listener holds the fragment so that it can reach the same view model instance on
            // each click.
            onItemClickListener = PeriodItemClickListener(this@FinancialTransactionsFragment)
            
            setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.background_rounded_medium_white
                )
            )
        }
        
        // set toolbar
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_baseline_arrow_back_24
            )
            setNavigationOnClickListener {
                // Back navigation pops the fragment manager's back stack instead of finishing the
                // activity.
                parentFragmentManager.popBackStack()
            }
        }
        
        // Three coroutines run side by side in the view's lifecycleScope. They are cancelled
        // when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The first and third collectors get the fragment itself. They run in their own
            // coroutines, so neither one blocks startCollectingUi.
            FinancialTransactionsCollector(this@FinancialTransactionsFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            startCollectingUi()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FinancialTransactionsCollector3(this@FinancialTransactionsFragment)
        }
    }
    //endregion
    
}

/** The period picker: the entries at 0, 1 and 2 load the last 30, 90 and 180 days. */
class PeriodItemClickListener(private val fragment: FinancialTransactionsFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Any position past 2 also gives 180. For example, position 1 gives 90, and that count is
        // passed to daysBeforeToday for the request.
        val days = when (position) {
            0 -> 30
            1 -> 90
            else -> 180
        }
        fragment.viewModel.loadTransactions(days.daysBeforeToday())
    }
}
