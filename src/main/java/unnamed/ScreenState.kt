package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel

/**
 * The change-phone screen's steps, held in ChangePhoneViewModel.stateManager: the password is
 * confirmed first, then the new phone number is sent for its OTP.
 */
sealed class ScreenState {

    abstract fun onSubmit(viewModel: ChangePhoneViewModel, phone: CharSequence?, nationalCode: String, password: CharSequence?, button: View)

    /** The user's password is checked. */
    object EnterPassword : ScreenState() {
        override fun onSubmit(viewModel: ChangePhoneViewModel, phone: CharSequence?, nationalCode: String, password: CharSequence?, button: View) {
            viewModel.verifyPassword(password?.toString().orEmpty())
        }
    }

    /** The password was confirmed: the new phone number is sent and its OTP is asked for. */
    object EnterOtp : ScreenState() {
        override fun onSubmit(viewModel: ChangePhoneViewModel, phone: CharSequence?, nationalCode: String, password: CharSequence?, button: View) {
            viewModel.changePhone(phone?.toString().orEmpty())
        }
    }
}
