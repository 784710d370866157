package unnamed

import android.provider.Settings
import com.evsaro.baseapp.ui.common.splash.SplashViewModel
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger

suspend fun splashStartupLoader(
    viewModel: SplashViewModel,
    cardNumber: String,
    cardToken: String
) {
    // Virtual-card transactions are fetched only when the "tSanalKart" preference exists and a
    // user is logged on.
    if (viewModel.appInfoSource.dao.getPrefValue("tSanalKart") != null) {
        Logger.logInfo(
            viewModel,
            "SplashViewModel",
            "startVirtualCardFlows"
        )
        if (viewModel.userDefinitionSource.logon != null) {
            Logger.logInfo(
                viewModel,
                "SplashViewModel",
                "Send virtual card transaction list"
            )
            viewModel.virtualCardRepository.fetchVirtualCardTransactions()
        }
    }
    viewModel.fetchUserDefinition()
    Logger.logInfo(viewModel, "SplashViewModel", "getApplicationPopUp")
    viewModel.appInfoSource.syncPopup(
        ApplicationPopUpRequest(
            viewModel.context.packageName
        ))
    // A logged-out user is sent with uid 0.
    val uid = viewModel.userDefinitionSource.logon?.userUid ?: 0
    val applicationInfoRequest: ApplicationInfoRequest = ApplicationInfoRequest(
        viewModel.context.packageName,
        viewModel.context.resources.getInteger(R.integer.version_code),
        uid,
        Settings.Secure.getString(
            viewModel.context.contentResolver,
            Settings.Secure.ANDROID_ID
        ),
        viewModel.lastMessage,
        cardNumber,
        cardToken
    )

    // Application info is requested last, after the popup sync has returned.
    viewModel.fetchApplicationInfo(applicationInfoRequest)
}
