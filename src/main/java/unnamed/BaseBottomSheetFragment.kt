package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets (OTP validation, route station details). */
open class BaseBottomSheetFragment : BottomSheetDialogFragment()
