/*
 * Shows the transactions for one card id passed in the fragment arguments. onCreateView inflates
 * the binding. onViewCreated first starts collecting the view model's transactionEvents on the
 * view lifecycle, then points the button at the top-up picker with the same id, and finally
 * launches the load on the view model's scope. Because binding is assigned in onCreateView and
 * later read with !!, onViewCreated and stopShimmer must only run after it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardViewModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

class TransactionCardFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
    var binding : RouteMapBinding? = null
    private val viewModel : TransactionsCardViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RouteMapBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id throws IllegalArgumentException, so the screen never starts without one.
        val mifareId: String = arguments?.getString("com.evsaro.baseapp.ui.common.transactioncard.mifare_id") ?: throw IllegalArgumentException("Required value was null.")
        // Collects from the view's creation on, before the load below can emit (the events keep no replay).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.transactionEvents.collect(StateCollector(this@TransactionCardFragment, 23))
        }
        binding!!.button.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_transaction_card_fragment_to_topUpPickerFragment, bundleOf(
                    "com.evsaro.baseapp.ui.common.topup.card_mifare_id" to mifareId
                ))
        }
        // The load runs on viewModelScope in the context returned by preferences.io(), so it is
        // not cancelled when the view goes away. Its results reach the screen only through
        // transactionEvents.
        viewModel.viewModelScope.launch(viewModel.preferences.io()) {
            LoadTransactionsCoroutine(viewModel, mifareId, -1).invoke(this)
        }

    }

    fun stopShimmer() {
        val binding = binding!!
        binding.shimmerLayout.stopShimmer()
        // Once the shimmer is stopped, tapping the layout shows it again.
        binding.shimmerLayout.setOnClickListener {
            binding.shimmerLayout.showShimmer(true)
        }
    }
}
