/*
 * Shows a physical card's action buttons and starts its visa payment flow. onViewCreated reads the
 * card model from the fragment arguments and turns on one button for each enabled menu feature. It
 * also shows the add-balance button when the remote top-up preference allows it, and wires each
 * click to a start action on PhysicalCardButtonViewModel. It then runs PhysicalCardActionCollector
 * while the view is started. When a visa option is chosen, onVisaDetailsSelected packs its fee,
 * commission and total into a PaymentInfoModel and opens the router's payment activity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.visa.VisaDetails
import com.evsaro.baseapp.ui.common.cardbuttons.PhysicalCardButtonViewModel
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

class PhysicalCardButtonsFragment : BaseFragment(), VisaSelectionListener {

    val viewModel: PhysicalCardButtonViewModel by viewModels()

    /**
     * Called through VisaSelectionListener; the card's mifareId is sent as an empty string if
     * cardListModel is still null.
     */
    override fun onVisaDetailsSelected(visaDetails: VisaDetails) {
        val activity = requireBaseActivity()
        activity.prepareNavigation()
        val intent = Intent(activity, activity.router.paymentActivity.java)
        val loadBalanceRate = visaDetails.visaFee
        val fee = visaDetails.commission
        // The total is summed from the raw values before MathUtils.toInt, so it is converted once
        // rather than being the sum of two converted parts.
        val totalAmount = loadBalanceRate + fee
        intent.putExtra(
            "intent_payment_info",
            PaymentInfoModel(
                MathUtils.toInt(visaDetails.visaFee),
                MathUtils.toInt(visaDetails.commission),
                MathUtils.toInt(totalAmount),
                cardListModel?.mifareId.orEmpty(),
                VisaPaymentAlt
            )
        )
        activity.openActivity(intent)
    }

    /**
     * Filled from the arguments in onViewCreated; stays null before that.
     */
    var cardListModel: UserCardListModel? = null
    private var binding: FragmentPhysicalCardButtonsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = FragmentPhysicalCardButtonsBinding.inflate(layoutInflater)
        binding = inflate
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalArgumentException when the arguments or the card model under this key are
        // missing, so the fragment must be created with them.
        cardListModel = requireNotNull(arguments?.getParcelable<UserCardListModel>(ARG_CARD_LIST_MODEL))
        val binding = binding!!
        // Assumes the application object is a BaseApplication; any other type fails the cast.
        val currentAppMenu = (requireContext().applicationContext as Application).appMenu
        val buttonList = ArrayList<PhysicalCardAction>()
        if (currentAppMenu.hasFeature(FeatureType.LOAD_BALANCE)) {
            buttonList.add(LoadBalanceItem)
        }
        if (currentAppMenu.hasFeature(FeatureType.VISA)) {
            buttonList.add(VisaItem)
        }
        if (currentAppMenu.hasFeature( FeatureType.SUBSCRIPTION)) {
            buttonList.add(SubscriptionItem)
        }
        if (currentAppMenu.hasFeature(FeatureType.NEAR_TOPUP)) {
            buttonList.add(NearTopupItem)
        }
        val rowViews = binding.textLastTransactions
        if (buttonList.isEmpty()) {
            // This row can still be made visible again below when remote top-up is enabled.
            rowViews.gone()
        } else {
            buttonList.forEach { item ->
                when {
                    // Load balance adds no button of its own here.
                    item == LoadBalanceItem -> {
                    }
                    item == NearTopupItem -> {
                        // The button appears only for a non-zero waiting amount: 0.0 leaves it
                        // untouched, while any other value shows it with that amount formatted as
                        // currency.
                        if (cardListModel?.waitingAmount != 0.0) {
                            binding.buttonToNearTopup.visible()
                            binding.buttonToNearTopup.text = getString(R.string.balance_transaction_button_load_waiting_amount,(cardListModel?.waitingAmount ?: 0.0).formatCurrency())
                            binding.buttonToNearTopup.setOnClickListener {
                                viewModel.startNearTopUpAction()
                            }
                        }
                    }
                    item == SubscriptionItem -> {
                        binding.buttonSubsLoad.visible()
                        binding.buttonSubsLoad.setOnClickListener {
                            viewModel.startSubscriptionAction()
                        }
                    }
                    item == VisaItem -> {
                        binding.buttonVisa.visible()
                            binding.buttonVisa.setOnClickListener {
                                viewModel.startVisaAction()
                            }
                        }
                    }
                }
            }
        val userPreferences= (requireBaseActivity().applicationContext as Application).appPreferences
        // Defaults to true when the preference has never been written.
        val isTopUpEnabled = userPreferences.preferences.getBoolean("remote_top_up", true)
        if (isTopUpEnabled) {
            rowViews.visible()
            binding.buttonAddBalance.visible()
            binding.buttonAddBalance.setOnClickListener {
                viewModel.startAddToMyCardAction()
            }
        }
        // Tied to the view lifecycle: the block suspends below STARTED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch { PhysicalCardActionCollector(this@PhysicalCardButtonsFragment).collect() }
        }
        }

    companion object {
        /**
         * Key under which the card model must be put in the fragment arguments.
         */
        private const val ARG_CARD_LIST_MODEL =
            "com.evsaro.baseapp.ui.common.cardbuttons_physical_card"
    }
}
