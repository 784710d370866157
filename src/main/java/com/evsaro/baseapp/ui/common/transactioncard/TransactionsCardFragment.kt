/*
 * Shows a card's transaction list. onCreateView stores the binding in a nullable field, and later
 * methods dereference it with !!, so they must run while the view exists. onViewCreated reads the
 * mifare id argument, collects transactionEvents into a StateCollector for the life of the view,
 * wires back navigation and the filter button, and starts loading transactions on the view model's
 * IO context. hideShimmer removes the loading placeholder.
 */
package com.evsaro.baseapp.ui.common.transactioncard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import unnamed.ActivityNavigator
import unnamed.ActivitySubsTypeSelectBinding
import unnamed.ClickActionListener
import unnamed.CoroutineBuilders
import unnamed.HiltFragmentBase2
import unnamed.LoadTransactionsCoroutine
import unnamed.StateCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.ViewUtils2

class TransactionsCardFragment : HiltFragmentBase2() {

    var binding: ActivitySubsTypeSelectBinding? = null
    val viewModel: TransactionsCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivitySubsTypeSelectBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<HiltFragmentBase2>.onViewCreated(view, savedInstanceState)

        // requireNotNull throws IllegalArgumentException when the fragment was created without
        // this argument.
        val mifareId = requireNotNull(arguments?.getString("com.evsaro.baseapp.ui.common.transactioncard.mifare_id"))
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed even if
        // the fragment itself stays alive.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.transactionEvents.collect(StateCollector(this@TransactionsCardFragment, 22)) }
        val binding = this.binding!!
        val toolBar = binding.toolbar as MaterialToolbar
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        toolBar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The filter the sheet opens with; its callback stores the new choice here.
        val sheet = Ref.ObjectRef<FilterResult>()
        sheet.element = FilterResult(MoreTransactionFilterBottomSheet.DateFilter.ALL, MoreTransactionFilterBottomSheet.PartFilter.ALL)
        (binding.customComponent as MaterialButton).setOnClickListener(ClickActionListener(28, this, sheet))
        val value = viewModel
        // The load runs in viewModelScope, so it keeps going after the view is destroyed; results
        // reach the screen only through transactionEvents.
        value.viewModelScope.launch(value.preferences.ioCoroutineContext) { LoadTransactionsCoroutine(value, mifareId, -1).invoke(this) }
    }

    fun hideShimmer() {
        val binding = this.binding!!
        (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
        ViewUtils2.hide(binding.shimmerLayout as ShimmerFrameLayout)
    }
}
