package start

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evsaro.baseapp.ui.common.login.LoginActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.CustomDialogFragment

/** Home as the splash opens it, for a user who is not logged in. */
fun homeAfterSplash(): ActivityController<MainActivity> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    return Robolectric.buildActivity(MainActivity::class.java, runUntil { shadowOf(splash).nextStartedActivity }).setup()
}

/** The login screen as home's drawer entry "Log in" opens it. */
fun loginFromDrawer(home: MainActivity): LoginActivity {
    val drawer = home.binding.navigationMenuList
    val row = runUntil {
        (0 until drawer.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            drawer.scrollToPosition(position)
            drawer.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.visibility == View.VISIBLE && home.getString(R.string.login) in visibleTexts(it) }
        }
    }
    row.performClick()
    val intent = shadowOf(home).nextStartedActivity
    return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
}

/** Types the user code and password into the login screen and presses its button. */
fun LoginActivity.submit(userCode: String, password: String) {
    binding.phoneEdittext.setText(userCode)
    binding.otpEdittext.setText(password)
    binding.btnValidate.performClick()
}

/** The message dialog (BaseActivity.openDialog) that [activity] shows, once it shows one. */
fun shownDialog(activity: FragmentActivity): CustomDialogFragment = runUntil {
    activity.supportFragmentManager.fragments.firstOrNull { it is CustomDialogFragment && it.isAdded } as CustomDialogFragment?
}

/** The dialog's message. */
val CustomDialogFragment.message: String?
    get() = requireArguments().getParcelable<CustomDialog.Builder.CustomDialogParams>("dialog_params")!!.description

/** Closes the dialog with its button, as the user does. */
fun CustomDialogFragment.close() {
    dialog!!.findViewById<View>(R.id.button_negative)!!.performClick()
}
