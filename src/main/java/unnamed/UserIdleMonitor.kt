package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Whether the user is still using the app: ACTIVE after each interaction, INACTIVE once
 * [timeoutMillis] pass without one. Screens that must not stay open unattended (QR pay) close on
 * INACTIVE.
 */
class UserIdleMonitor(private val scope: CoroutineScope, private val timeoutMillis: Long) {

    enum class UserState { ACTIVE, INACTIVE }

    private val state = MutableStateFlow(UserState.ACTIVE)
    val userState: StateFlow<UserState> = state.asStateFlow()

    private var idleJob: Job? = null

    /** Called on every user interaction: back to ACTIVE and the idle countdown starts over. */
    fun onUserInteraction() {
        state.value = UserState.ACTIVE
        idleJob?.cancel()
        idleJob = scope.launch {
            delay(timeoutMillis)
            state.value = UserState.INACTIVE
        }
    }
}
