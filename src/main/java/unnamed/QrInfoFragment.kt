/*
 * Shows a QR information dialog that shares the activity-scoped QR read view model. The dialog
 * closes from its close button and hides the customer-presented QR title and description when the
 * app menu has that feature. The binding exists only between onCreateView and onDestroyView, so
 * every binding!! access must fall inside that window.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QrInfoFragment : BaseDialogFragment() {
    private var binding: FragmentBinding? = null

    private val viewModel: QrReadViewModel by activityViewModels()

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // attaches to no parent.
        binding = FragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.closeButton.setOnClickListener {
            dismiss()
        }
        // The cast throws unless the application class is a BaseApplication.
        val application = requireActivity().applicationContext as BaseApplication
        if (application.appMenu.hasFeature(FeatureType.CUSTOMER_PRESENTED_QR)) {
            binding!!.customerPresentedQrDesc.invisible()
            binding!!.customerPresentedQrTitle.invisible()
        }
    }

    fun showQrInfo(
        fragmentManager: FragmentManager
    ) {
        show(fragmentManager, "QrInfoFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
    }

    /** The shared QR view model, for the retry click (ClickDispatcher 12). */
    fun getReadViewModel(): QrReadViewModel = viewModel
}
