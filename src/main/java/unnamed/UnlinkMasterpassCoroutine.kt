package unnamed

import pelriren.masterpass.util.MasterPassInfo

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel

import retrofit2.awaitResponse

suspend fun unlinkMasterpass(model: PaymentViewModel) {
    model.state.emitLoading(true)

    // A missing body or a result other than true is reported as a failed unlink.
    val response = model.repository.api.unlinkMasterpass(
        UnlinkRequest(
            model.session.mapper.clientId,
            MasterPassInfo.getClientID().orEmpty().toInt(),
            model.session.mapper.lastToken
        )
    ).awaitResponse()
    if (response.body()?.result == true) {
        model.state.emitEvent(State.MASTERPASS_UNLINKED)
    } else {
        model.state.emitEvent(State.MASTERPASS_UNLINK_FAILED)
    }

    // Loading is cleared after either event has been sent.
    model.state.emitLoading(false)
}
