package unnamed

import android.content.Context
import android.content.Intent

/** A screen's companion that makes the intent that opens the screen. */
interface IntentFactory {
    fun createIntent(context: Context): Intent
}
