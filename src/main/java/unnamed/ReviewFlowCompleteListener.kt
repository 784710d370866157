package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of the in-app review flow (CallbackDispatcher case 0). The review API reports neither
 * whether the dialog was shown nor what the user did, so the app goes on as before.
 */
class ReviewFlowCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
