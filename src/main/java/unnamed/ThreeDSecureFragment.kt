package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import kotlinx.coroutines.launch
import pelriren.masterpass.attributes.MasterPassWebView

/**
 * The 3-D Secure sheet of PaymentActivity: a Masterpass web view in which the bank validates the
 * payment; the payment view model's threeDsValidationFlow reports the outcome.
 */
class ThreeDSecureFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MasterPassWebView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = (requireActivity() as PaymentActivity).viewModel
        viewLifecycleOwner.lifecycleScope.launch { viewModel.threeDsValidationFlow(view as MasterPassWebView) }
    }
}
