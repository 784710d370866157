/*
 * Shows virtual card transactions. Screen events are collected while the view is STARTED. A filter
 * button opens filtering whose current choice is held in a shared reference, and the transaction
 * load starts on the IO dispatcher. hideShimmer ends the loading placeholder once data is shown.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.transactioncard.FilterResult
import com.evsaro.baseapp.ui.common.transactioncard.MoreTransactionFilterBottomSheet
import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VirtualTranCardFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; set to null on destroy.
     */
    var binding: ActivitySubsTypeSelectBinding? = null
    val viewModel: VirtualTranCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, g: ViewGroup?, s: Bundle?): View {
        // Binding is cleared in onDestroyView, so the binding!! calls fail before this runs or
        // after the view is destroyed.
        val binding = ActivitySubsTypeSelectBinding.inflate(layoutInflater)
        this.binding = binding
        val root = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        // Collection stops below STARTED and restarts on each return to STARTED, always tied to
        // the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.events.collect(ScreenStateCollector(this@VirtualTranCardFragment, 1)) }
        }
        val binding = binding!!
        (binding.toolbar as MaterialToolbar).let { toolbar ->
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        // A mutable holder shared with the click listener, so a filter picked in one click is seen
        // by later clicks. It starts as ALL dates and ALL parts.
        val clickState = Ref.ObjectRef<FilterResult>()
        clickState.element = FilterResult(MoreTransactionFilterBottomSheet.DateFilter.ALL, MoreTransactionFilterBottomSheet.PartFilter.ALL)
        (binding.button as MaterialButton).setOnClickListener(DispatchClickListener2(9, this, clickState))
        // Launched in viewModelScope, so the load keeps running if the view is destroyed, and a
        // new load starts each time the view is created.
        viewModel.run { viewModelScope.launch(dispatchers.ioCoroutineContext, block = VirtualTranCardLoader(this, -1)) }
    }

    /**
     * Stops the shimmer animation and fades the layout out. It needs a live view, because
     * binding!! throws otherwise.
     */
    fun hideShimmer() {
        val binding = binding!!
        (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
        (binding.shimmerLayout as ShimmerFrameLayout).fadeOut()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /** The screen's view model, for the filter sheet's callback (ClickDispatcher 2). */
    fun getFilterViewModel(): VirtualTranCardViewModel = viewModel
}
