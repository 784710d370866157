package unnamed

import com.evsaro.baseapp.ui.common.profile.ProfileActivity

/**
 * The profile screen's callbacks: kind 1 runs when the "user not found" dialog closes, kind 3 on
 * a back press; both leave the screen.
 */
class ProfileCallback(private val activity: ProfileActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 3 -> activity.finish()
        }
    }
}
