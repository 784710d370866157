package com.evsaro.baseapp.ui.common.transactioncard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import unnamed.ActivityNavigator
import unnamed.ActivitySubsTypeSelectBinding
import unnamed.ClickActionListener
import unnamed.CoroutineBuilders
import unnamed.DetailHolder
import unnamed.HiltFragmentBase2
import unnamed.LifecycleScopes
import unnamed.LoadTransactionsCoroutine
import unnamed.TransactionsCardCollector
import unnamed.ViewBindings
import unnamed.ViewClickListener
import unnamed.ViewUtils2

class TransactionsCardFragment : HiltFragmentBase2() {

    /**
     * Set in onCreateView. Every later !! access throws if the view has not been created.
     */
    var binding: ActivitySubsTypeSelectBinding? = null
    private val viewModel: TransactionsCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivitySubsTypeSelectBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<HiltFragmentBase2>.onViewCreated(view, savedInstanceState)

        // The mifare id argument is required. Without it, requireNotNull throws an
        // IllegalArgumentException.
        val mifareId = requireNotNull(arguments?.getString("com.evsaro.baseapp.ui.common.transactioncard.mifare_id"))
        // transactionEvents keeps no replay, so a result emitted before this collector subscribes
        // would be lost.
        LifecycleScopes.getScope(this).launchOnLifecycle(TransactionsCardCollector(this, null))
        val binding = this.binding!!
        val toolBar = binding.toolbar as MaterialToolbar
        ViewBindings.setupToolbar(this, toolBar)
        val sheet = DetailHolder()
        (binding.customComponent as MaterialButton).setOnClickListener(ClickActionListener(28, this, sheet))
        val value = viewModel
        CoroutineBuilders.launch(ActivityNavigator.viewModelScope(value), value.preferences.dispatcher(), 0, LoadTransactionsCoroutine(value, mifareId, -1, null), 2)
    }

    /**
     * Must only be called while the view exists, because the binding is force-unwrapped.
     */
    fun hideShimmer() {
        val binding = this.binding!!
        (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
        ViewUtils2.hide(binding.shimmerLayout as ShimmerFrameLayout, ViewClickListener(binding, 2))
    }
}
