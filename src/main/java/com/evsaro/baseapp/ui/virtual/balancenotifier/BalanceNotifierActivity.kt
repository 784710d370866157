/*
 * Lets the user pick a balance threshold for one card and set a balance notifier for it on this
 * device. The card id comes from the launching intent. The device's Firebase messaging token is
 * fetched and put on BalanceNotifierViewModel before the notifier state is loaded. The view model
 * answers only through its events flow, which onCreate collects: UpdateBalanceNotifier switches
 * the layout between its add and remove forms, and ShowAlert opens a warning dialog. Tapping a
 * grid amount stores it in amount, and the button sends that amount and then reloads the state.
 */
package com.evsaro.baseapp.ui.virtual.balancenotifier

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evsaro.coreapp.R
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import unnamed.BalanceNotifierBinding
import unnamed.AnalyticsScreens
import unnamed.BaseActivity
import unnamed.DialogStyle
import unnamed.SelectableMoneyAdapter
import unnamed.CommonUtils
import unnamed.gone
import unnamed.hide
import unnamed.logScreen
import unnamed.show
import unnamed.visible

class BalanceNotifierActivity : BaseActivity() {
    /**
     * Inflated on the first read of binding, which is the setContentView call in onCreate, so
     * every later access reuses those same views.
     */
    private val bindingLazy = lazy { BalanceNotifierBinding.inflate(layoutInflater) }

    lateinit var userCardId: String
    var pendingText = ""
    /**
     * The grid value picked last through showBalanceInfo and the value the add button sends; it
     * stays 0 until an item is picked.
     */
    private var amount = 0

    /**
     * Resolves BalanceNotifierViewModel from this activity's ViewModelStore with the default
     * factory and creation extras, so one instance outlives a configuration change along with its
     * fields.
     */
    private val viewModelProvider =
        ViewModelLazy(BalanceNotifierViewModel::class, { this.viewModelStore }, { this.defaultViewModelProviderFactory }, { this.defaultViewModelCreationExtras })

    val viewModel by viewModelProvider

    private val binding: BalanceNotifierBinding
        get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra becomes empty, and the empty check below ends the screen before the view
        // model, the token request or any listener is set up.
        userCardId = intent.getStringExtra("com.evsaro.baseapp.ui.cards.intent_user_card_number") ?: ""

        if (userCardId.isEmpty()) {
            finish()
            return
        }
        // Must be set before getBalanceNotifier runs, because that method copies userCardId at the
        // moment it is called.
        viewModel.userCardId = userCardId
        // The token arrives asynchronously. Until it succeeds, and for good after a failure,
        // viewModel.tokenId stays empty, so any request made before then sends an empty token.
        // Once it is there, the card's notifier state is loaded for this device.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> viewModel.tokenId = token; viewModel.getBalanceNotifier() }
            .addOnFailureListener { e ->
                showDialogWithCancel(getString(R.string.attention), e.localizedMessage ?: e.toString(), DialogStyle.WARNING)
            }

        // The collector runs until the activity is destroyed; an event emitted while no collector
        // is active is lost, since events keeps no replay.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is BalanceNotifierViewModel.Event.UpdateBalanceNotifier -> {
                        updateNotifierViews(event.isUpdate)
                    }

                    is BalanceNotifierViewModel.Event.ShowAlert -> {
                        showDialogWithCancel(getString(R.string.attention), event.message, DialogStyle.WARNING)
                    }
                }
            }
        }

        binding.includeToolbar.toolbarTitle.text = getString(R.string.remind_balance)
        binding.includeToolbar.toolbarBackArrowButton.setOnClickListener { finish() }
        binding.addBalanceNotifier.setOnClickListener {
            // After a successful set, the callback reloads the state, which emits
            // UpdateBalanceNotifier and redraws the layout; a failure arrives as ShowAlert
            // instead.
            viewModel.setBalanceNotifier(amount, userCardId) { viewModel.getBalanceNotifier() }
        }
        val balanceArray = resources.getStringArray(R.array.reminder_balance_value_list)
        val adapter = SelectableMoneyAdapter(balanceArray.toList())
        adapter.isSelectable = true
        // Each entry of reminder_balance_value_list must parse as an Int, or toInt throws when
        // that entry is picked.
        adapter.onMoneySelectedListener = { item ->
            showBalanceInfo(item.toInt(), userCardId)
        }
        // Bind Adapter
        binding.balanceNotifierList.apply {
            // Four amounts per row.
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
        binding.cardLoadBalanceAmount.editText?.let { editText ->
            editText.onFocusChangeListener =
                View.OnFocusChangeListener { _, b ->
                    if (!b) {
                        // Leaving the field puts the caret after the last character.
                        editText.setSelection(editText.length())
                    }
                }
            editText.doAfterTextChanged { pendingText = it.toString() }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads when the activity comes back from being stopped, so the layout follows the
        // server's current answer.
        viewModel.getBalanceNotifier()
    }

    override fun onResume() {
        super.onResume()
        logScreen(AnalyticsScreens.balanceNotifier)
    }

    /**
     * isUpdate is true when getBalanceNotifier got a non-null answer, meaning a notifier exists;
     * the button then reads as remove, the amount list is dropped and the info block shows, while
     * false restores the add label and the list.
     */
    fun updateNotifierViews(isUpdate: Boolean) {
        if (isUpdate) {
            binding.addBalanceNotifier.text = getString(R.string.remove_balance_notifier)
            binding.listContainer.gone()
            binding.otherSelectContainer.visible()
            binding.balanceNotifierInfoContainer.show()
        } else {
            binding.balanceNotifierInfoContainer.gone()
            binding.addBalanceNotifier.text = getString(R.string.add_balance_notifier)
            binding.listContainer.show()
            binding.otherSelectContainer.hide()
        }
    }

    fun showBalanceInfo(amount: Int, userCardNumber: String) {
        this.amount = amount
        // The card id and formatRatio's result for the amount with 0 are the format arguments of
        // balance_notifier_info.
        val infoText = getString(R.string.balance_notifier_info, userCardNumber, CommonUtils.formatRatio(amount, 0))
        binding.balanceInfo.text = infoText
    }
}
