package unnamed

import android.content.Intent
import com.google.android.gms.tasks.Task

/** Told when the task started for an intent has completed (CallbackDispatcher.onComplete). */
interface IntentTaskListener {
    fun onIntentProcessed(intent: Intent, task: Task<Any?>)
}
