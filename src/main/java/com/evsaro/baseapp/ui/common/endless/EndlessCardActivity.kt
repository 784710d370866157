package com.evsaro.baseapp.ui.common.endless

import android.os.Bundle
import unnamed.AnalyticsScreens
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.cards.UserCardModel
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.coreapp.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppSnackbar
import unnamed.ComponentBaseActivity
import unnamed.EndlessCardBinding
import unnamed.RecurringAction
import unnamed.RecurringInstructionDialog
import unnamed.SheetBinding
import unnamed.SnackbarGravity
import unnamed.getParcelableCompat

/**
 * Shows one card's details. It needs a card id and name from one of two intent extras; with
 * neither, the screen closes at once.
 */
class EndlessCardActivity : ComponentBaseActivity(5) {

    val binding by lazy {
        EndlessCardBinding.inflate(layoutInflater)
    }

    private val viewModel: EndlessCardViewModel by viewModels()


    private val cardList = ArrayList<Any>()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen is logged as another
        // screen_view.
        val screen = AnalyticsScreens.endlessCard
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", screen.screenName)
            param("screen_class", screen.screenClass)
            param("module_name", screen.moduleName)
        }
    }

    private fun observeFlows() {

        lifecycleScope.launch {
            // collectLatest cancels handling of the previous state when a newer one arrives.
            viewModel.uiState.collectLatest { state ->
                when (state) {
                    is EndlessCardUiState.Loading -> {
                        binding.progressIndicator.show()
                    }

                    is EndlessCardUiState.Success -> {
                        binding.progressIndicator.hide()
                        // Показать карту
                        binding.cardModel.mifareId.text = state.mifareId

                        // The title is the label, a space, then the card name, e.g. label "Card"
                        // and name "Main" give "Card Main".
                        val title = getString(R.string.label_endless_card_number) + " " +  state.cardName
                        binding.toolbar.title = title

                    }

                    is EndlessCardUiState.Error -> {
                        binding.progressIndicator.show()
                        // Retry calls loadCard, which reuses the mifareId stored by startLoading.
                        AppSnackbar.withAction(
                            binding.root,
                            binding.progressIndicator,
                            strRes = R.string.error_toast,
                            errorColor = true,
                            actionText = R.string.button_retry,
                            onAction = {viewModel.loadCard()}
                            ,
                            gravity = SnackbarGravity.CENTER
                        )
                    }

                   else -> Unit
                }
            }
        }

        lifecycleScope.launch {
            // events keeps no replay, so anything emitted before this collector starts is never
            // seen here.
            viewModel.events.collectLatest {
                when (it) {
                    is EndlessCardEvent.ShowErrorDialog ->{
                        // The dialog opens with zero balance, sum and tariff and an empty company
                        // id.
                        showConfirmationDialog(it.wp, 0, 0, 0.0, "")
                    }
                }
            }
        }
    }

    private fun showConfirmationDialog(
        wp: RecurringAction,
        balance: Int,
        sum: Int,
        tariffValue: Double,
        transportCompanyId: String
    ) {

        val dialog = RecurringInstructionDialog(
                viewModel.mifareId,
                transportCompanyId,
                balance,
                sum,
                tariffValue,
                wp,
            )

        dialog.formBinding = SheetBinding(
            instructionListener = this,
            currentBalance = balance,
            sum = sum,
            tariffValue = tariffValue,
            transportCompanyId = transportCompanyId,
        )

        // The tag lets supportFragmentManager find this dialog again.
        dialog.show(supportFragmentManager, "DialogEndlessCardConfirmation")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        val userCardListModel = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.common.endless.intent_user_card_list_model",
            UserCardListModel::class.java
        )
        val userCardModel = intent.getParcelableCompat(
            "com.evsaro.baseapp.ui.common.endless.intent_user_card_model",
            UserCardModel::class.java
        )


        // The list model wins only when it has both id and name. Otherwise the card model is used,
        // and with neither the activity finishes.
        if (userCardListModel?.mifareId != null &&  userCardListModel.name != null) {
            with(binding) {
                toolbar.setNavigationOnClickListener { finish() }
                viewModel.startLoading(userCardListModel.mifareId, userCardListModel.name)
            }

            // Collection starts after loading has begun. uiState is a StateFlow, so the latest
            // state still reaches the collector.
            observeFlows()
        }

        else if(userCardModel != null){

                with(binding) {
                    toolbar.setNavigationOnClickListener { finish() }
                    viewModel.startLoading(userCardModel.mifareId, userCardModel.name)
                }

                observeFlows()
        }

        else{
            finish()
        }

    }
}
