/*
 * Handles callbacks for the physical card detail screen: the result of an activity it launched,
 * copying the card id to the clipboard, and the waiting amount info dialog. It holds the activity
 * and works through its binding, string resources and dialog helpers.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import com.evsaro.coreapp.R

class PhysicalCardDetailHandler(private val activity: PhysicalCardDetailActivity) :
    ActivityResultCallback<ActivityResult>, CardCopyListener, CardInfoListener {

    override fun onActivityResult(result: ActivityResult) {
        // Any result code other than the two below is ignored.
        when {
            // Result code 19997 closes the detail screen.
            result.resultCode == 19997 -> activity.finish()
            // On 19979 the new card name is read from the result intent and bound to the card
            // view; a missing intent or extra gives an empty name.
            result.resultCode == 19979 -> {
                val newName =
                    result.data?.getStringExtra("com.evsaro.baseapp.intent_result_value_new_card_name")
                        ?: ""
                activity.binding.physicalCard.bindCard(cardName = newName)
            }
        }
    }

    override fun copyCardId(cardId: String) {
        // Looks up the clipboard service by its name string and casts it to ClipboardManager.
        val clipboard = activity.getSystemService("clipboard") as ClipboardManager
        val clip = ClipData.newPlainText("label", cardId)
        clipboard.setPrimaryClip(clip)
        // A snackbar on the root view confirms the copy.
        activity.showSnackbar(
            activity.binding.root,
            activity.getString(R.string.card_id_copid_to_clipboard)
        )
    }

    override fun showWaitingAmountInfo() {
        // Shows an info dialog with an empty third argument and the shared DialogActions
        // callbacks.
        activity.showConfirmDialogWithOptions(
            activity.getString(R.string.info),
            activity.getString(R.string.waiting_amount_info),
            "",
            positiveCallback = DialogActions.positiveAction,
            negativeCallback = DialogActions.negativeAction
        )
    }
}
