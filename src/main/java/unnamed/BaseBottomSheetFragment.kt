package unnamed

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets (OTP validation, route station details). */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /** The sheet's own ViewModels (by viewModels()) are made by its activity's Hilt factory, as BaseFragment's are. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
