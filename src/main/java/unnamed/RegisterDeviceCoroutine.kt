package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainViewModel

/**
 * Readies this device for virtual-card passes (run when the virtual card feature is on and a user
 * is logged on): refreshes the stored virtual card from the server (VirtualCard/CheckUserVirtualCard,
 * balance) and, when the user has one, tops up the device's pass tokens for [guid], the device id
 * kept in PREF_NFC (VirtualCard/CreateVirtualCardToken).
 */
suspend fun RegisterDeviceCoroutine(viewModel: MainViewModel, cardTypeId: Int, guid: String) {
    val repository = viewModel.cardRepository as VirtualCardRepository
    val result = repository.loadCard(cardTypeId)
    if (result is ApiResult.Success && result.value != null) {
        repository.fetchTokens(guid)
    }
}
