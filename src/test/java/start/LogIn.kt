package start

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.evsaro.baseapp.ui.common.login.LoginViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import unnamed.AppComponentImpl
import unnamed.LoginResultHandler
import unnamed.LogonRequest
import unnamed.ViewModelCImpl

/** The application's Hilt component, whose providers give the app's own services and stores. */
fun appComponent(app: Application) = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl

/**
 * Logs the user in as the login screen's button does: the LoginViewModel that the app's ViewModel
 * component makes (SwitchingViewModelProvider) runs LoginResultHandler's Logon call, which saves
 * the session and the user.
 */
fun logIn(app: Application, phone: String, password: String): LoginViewModel {
    val viewModel = ViewModelCImpl(appComponent(app), SavedStateHandle())
        .hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
    val deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
    runBlocking { LoginResultHandler(viewModel, LogonRequest(phone, password, deviceId = deviceId), false, false).handle() }
    return viewModel
}
