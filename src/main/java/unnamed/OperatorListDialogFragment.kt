/*
 * Dialog that lists the phone operators passed in its arguments and reports the tapped one back.
 * onViewCreated reads the OperatorsResult list from the bundle and shows it through an
 * OperatorListAdapter whose callback is sendDialogData. sendDialogData writes the choice into the
 * screen held in operatorAdapter, then dismisses, so the caller must set operatorAdapter before a
 * tap for the choice to reach a screen.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.greenpay.OperatorsResult
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity
import com.evsaro.coreapp.databinding.FragmentDialogPhoneOperatorBinding

class OperatorListDialogFragment : BaseDialogFragment() {

    /**
     * A non-null value must be a GreenPayActivity, since sendDialogData casts it to one.
     */
    var operatorAdapter: GreenPayListener? = null

    private var _binding: FragmentDialogPhoneOperatorBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogPhoneOperatorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both branches read the same key, and the SDK check only picks the API. A missing
        // arguments bundle or a missing key yields null.
        val operatorsParcelable =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.let {
                BundleCompat.getParcelableArrayList(
                    it, "gsm_operator_parcable_list", OperatorsResult::class.java
                )
            } else arguments?.getParcelableArrayList<OperatorsResult>("gsm_operator_parcable_list"))
        // With no list, no adapter is attached and the dialog stays empty.
        operatorsParcelable?.let {
            val operatorListAdapter = OperatorListAdapter(
                it,
                callback = { operatorsResult ->
                    sendDialogData(operatorsResult)
                }
            )
            with(binding.operatorsAdapter) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = operatorListAdapter
            }
        }
    }

    /**
     * The chosen operator's name fills the payment screen's operator field and selects its logo.
     * The dialog is dismissed even when no screen listens.
     */
    private fun sendDialogData(operatorsResult: OperatorsResult) {
        val name = operatorsResult.operatorName
        val listener = operatorAdapter
        if (listener != null) {
            (listener as GreenPayActivity).binding.operatorText.setText(name)
            listener.setOperatorLogo(name.orEmpty())
        }
        dismiss()
    }

    companion object {
        const val defaultCode = 0
    }

}
