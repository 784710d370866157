package com.evsaro.baseapp.service

import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AppComponentImpl
import unnamed.NfcTicketRepository
import unnamed.PassViewModel
import unnamed.PassViewModelBase
import unnamed.UserSession
import unnamed.VirtualCardApduService

/**
 * The virtual card's HCE service that the manifest registers for the validators' AID: the logged-in
 * user, the repository and the NFC ticket repository come from the application's component.
 */
class NfcHostApduServiceImpl : VirtualCardApduService() {

    private val component: AppComponentImpl
        get() = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl

    val nfcTicketRepository: NfcTicketRepository by lazy { component.nfcTicketRepositoryProvider.get() }

    private val passViewModel by lazy { component.sessionManagerProvider.get() as PassViewModel }

    /** The logged-in user, with the user hash of the card's tokens; null when no one is logged in. */
    override fun getLoginSession(): UserSession? {
        val user = component.userSessionStore.user ?: return null
        return UserSession(user.userUID, virtualCardToken?.userHash ?: "")
    }

    override fun getPassViewModel(): PassViewModelBase = passViewModel
}
