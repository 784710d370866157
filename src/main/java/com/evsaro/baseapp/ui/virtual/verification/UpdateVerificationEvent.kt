package com.evsaro.baseapp.ui.virtual.verification

/** One-off events of the identity verification update screen (UpdateVerificationViewModel.events). */
sealed class UpdateVerificationEvent {
    /** Opens the face camera, saving the picture as [fileName] in [format]. */
    class OpenFaceCamera(val format: String, val fileName: String) : UpdateVerificationEvent()

    /** Turns the verify button off ([disabled]) or on. */
    class ButtonDisabled(val disabled: Boolean) : UpdateVerificationEvent()
}
