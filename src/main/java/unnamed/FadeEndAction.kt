package unnamed

import androidx.core.content.ContextCompat
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusActivity
import com.evsaro.coreapp.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Runs once the favourite button has faded out: it takes the filled star when the route is a
 * favourite, the outlined one otherwise, and fades back in over 200 ms.
 */
class FadeEndAction(
    private val isFavourite: Boolean,
    private val button: ExtendedFloatingActionButton,
    private val activity: WhereIsMyBusActivity
) : Runnable {
    override fun run() {
        button.icon = ContextCompat.getDrawable(
            activity,
            if (isFavourite) R.drawable.ic_start_24 else R.drawable.ic_start_outlined_24
        )
        button.animate().setDuration(200L).alpha(1.0f).start()
    }
}
