package unnamed

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets (OTP validation, route station details). */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * A sheet's ViewModels are made by the host screen's Hilt factory (the ViewModel component's
     * SwitchingViewModelProvider), as a Hilt fragment's are; they live as long as the sheet.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
