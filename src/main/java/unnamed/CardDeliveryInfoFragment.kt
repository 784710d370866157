/*
 * Shows the card delivery form: delivery point, date and time fields, a bottom sheet with lists of
 * card centres, dates and times, and a continue button. onCreateView inflates the layout, checks
 * that every required child exists and stores the binding. onViewCreated then starts three
 * collectors tied to the view lifecycle and attaches DeliveryInfoClickListener to each field and
 * the button. onDestroyView clears the binding. The view model is scoped to the activity, so
 * loaded data and selections outlive this fragment's view, while bottomSheetBehavior and the
 * listeners work only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

class CardDeliveryInfoFragment : BaseFragment() {
    val viewModel: CardApplicationViewModel by activityViewModels()
    /**
     * Looked up on each access, so it is the bottom sheet of the view present now.
     */
    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = BottomSheetBehavior.from(binding!!.cardCenterListBottomSheet)
    @JvmField var binding: FragmentCardDeliveryInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val inflate =
            inflater.inflate(R.layout.fragment_card_delivery_info, viewGroup, false)
        // missingId is updated before each of the nine lookups, so the exception below reports the
        // first required view that is absent.
        var missingId = R.id.bottom_sheet_title
        val bottomSheetTitle =
            ViewBindingUtils.findChildViewById(missingId, inflate) as MaterialTextView?
        if (bottomSheetTitle != null) {
            missingId = R.id.card_center_list_bottom_sheet
            val cardCenterListBottomSheet =
                ViewBindingUtils.findChildViewById(missingId, inflate) as FrameLayout?
            if (cardCenterListBottomSheet != null) {
                missingId = R.id.card_centers_list
                val cardCentersList =
                    ViewBindingUtils.findChildViewById(missingId, inflate) as RecyclerView?
                if (cardCentersList != null) {
                    missingId = R.id.center_date_list
                    val centerDateList =
                        ViewBindingUtils.findChildViewById(missingId, inflate) as RecyclerView?
                    if (centerDateList != null) {
                        missingId = R.id.center_time_list
                        val centerTimeList =
                            ViewBindingUtils.findChildViewById(missingId, inflate) as RecyclerView?
                        if (centerTimeList != null) {
                            missingId = R.id.continue_button
                            val continueButton =
                                ViewBindingUtils.findChildViewById(missingId, inflate) as MaterialButton?
                            if (continueButton != null) {
                                missingId = R.id.delivery_date_input
                                val deliveryDateInput =
                                    ViewBindingUtils.findChildViewById(missingId, inflate) as TextInputLayout?
                                if (deliveryDateInput != null) {
                                    missingId = R.id.delivery_point_input
                                    val deliveryPointInput =
                                        ViewBindingUtils.findChildViewById(missingId, inflate) as TextInputLayout?
                                    if (deliveryPointInput != null) {
                                        missingId = R.id.delivery_time_input
                                        val deliveryTimeInput =
                                            ViewBindingUtils.findChildViewById(missingId, inflate) as TextInputLayout?
                                        if (deliveryTimeInput != null) {
                                            missingId = R.id.form_container
                                            val formContainer =
                                                ViewBindingUtils.findChildViewById(missingId, inflate) as LinearLayoutCompat?
                                            if (formContainer != null) {
                                                // The binding is created only after every required
                                                // child has been found.
                                                val binding = FragmentCardDeliveryInfoBinding.bind(inflate)
                                                this.binding = binding
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without continue_button fails here with that id's resource name.
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view tree, because the
        // fragment can outlive its view, as on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Each collector gets its own coroutine, so one suspended collect does not block the
        // others. They end with the view, whose binding they draw into.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.resultState.collect(CardCenterScheduleCollector(this@CardDeliveryInfoFragment, 0)) }
        // The date and time collectors take the fragment and, like the first one, are cancelled
        // when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch { collectDates(this@CardDeliveryInfoFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectTimes(this@CardDeliveryInfoFragment) }
        // The !! holds because onCreateView either sets binding or throws. The index given to
        // DeliveryInfoClickListener picks the action: 0 the chosen date's times, 1 the centre's dates,
        // 2 the centre list, 3 continue. A TextInputLayout without an editText gets no listener.
        val b: FragmentCardDeliveryInfoBinding? = binding
        (b!!.deliveryDateInput as TextInputLayout).editText?.setOnClickListener(DeliveryInfoClickListener(this, 1))
        (b!!.deliveryPointInput as TextInputLayout).editText?.setOnClickListener(DeliveryInfoClickListener(this, 2))
        (b!!.deliveryTimeInput as TextInputLayout).editText?.setOnClickListener(DeliveryInfoClickListener(this, 0))
        (binding!!.continueButton as MaterialButton).setOnClickListener(
            DeliveryInfoClickListener(
                this,
                3
            )
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
