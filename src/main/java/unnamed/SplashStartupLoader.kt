/*
 * Runs the splash startup steps in a fixed order. It syncs virtual card transactions, refreshes
 * the user definition, syncs the popup for this package, then builds and sends the application
 * info request. The user is read again after fetchUserDefinition, so the uid comes from whatever
 * user exists at that point, or 0 if there is none.
 */
package unnamed

import android.app.Application
import android.provider.Settings
import com.evsaro.baseapp.ui.common.splash.SplashViewModel
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger

suspend fun splashStartupLoader(
    viewModel: SplashViewModel,
    cardNumber: String,
    cardToken: String
) {
    // Transaction sync needs both the tSanalKart menu item and a stored user; without either, the
    // sync is skipped.
    if (viewModel.appInfoSource.dao.getMenuItem("tSanalKart") != null) {
        Logger.logInfo(
            viewModel,
            "SplashViewModel",
            "startVirtualCardFlows"
        )
        if (viewModel.userDefinitionSource.getUser() != null) {
            Logger.logInfo(
                viewModel,
                "SplashViewModel",
                "Send virtual card transaction list"
            )
            viewModel.virtualCardRepository.syncTransactions()
        }
    }
    viewModel.fetchUserDefinition()
    Logger.logInfo(viewModel, "SplashViewModel", "getApplicationPopUp")
    viewModel.appInfoSource.syncPopup(
        ApplicationPopUpRequest(
            viewModel.getApplication<Application>().packageName
        ))
    val uid = viewModel.userDefinitionSource.getUser()?.userUID ?: 0
    // The request carries the package name, the version_code integer resource, the uid, the
    // device's ANDROID_ID, the view model's last message, and the card number and token passed in.
    val applicationInfoRequest: ApplicationInfoRequest = ApplicationInfoRequest(
        viewModel.getApplication<Application>().packageName,
        viewModel.getApplication<Application>().resources.getInteger(R.integer.version_code),
        uid,
        Settings.Secure.getString(
            viewModel.getApplication<Application>().contentResolver,
            Settings.Secure.ANDROID_ID
        ),
        viewModel.lastMessage,
        cardNumber,
        cardToken
    )

    viewModel.fetchApplicationInfo(applicationInfoRequest)
}
