/*
 * Shows virtual card transactions inside the dealer-centre list layout: the fragment hides that
 * layout's header and progress and shows its transactions container. It collects the view model's
 * events while started and launches a loader on the view model's IO context. The button only shows
 * a toast.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel

class VirtualTranCardFragment2 : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses throw outside that window.
     */
    var binding: FragmentDealerCenterListBinding? = null
    private val viewModel: VirtualTranCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDealerCenterListBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is the dealer list's: its heading and progress give way to the transactions.
        with(binding!!) { header.gone(); progressBarContainer.gone(); transactionsContainer.visible() }
        // Runs in the fragment's lifecycleScope, not the view's, and is suspended while the
        // fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect(ScreenStateCollector(this@VirtualTranCardFragment2, 2))
        }

        binding!!.button.setOnClickListener {
            Toast.makeText(requireContext(), "Virtual te kart alfa versiya", Toast.LENGTH_SHORT)
                .show()
        }

        // The loader runs in viewModelScope, so it outlives the view and ends only when the view
        // model is cleared; each onViewCreated starts another one.
        viewModel.run { viewModelScope.launch(dispatchers.ioCoroutineContext, block = VirtualTranCardLoader(this, -1)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Uses binding!!, so it must be called only while the view exists.
     */
    fun hideLoading() = with(binding!!) {
        // Stops the shimmer animation before fading the layout out.
        shimmerLayout.stopShimmer()
        shimmerLayout.fadeOut()
    }
}
