package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.evsaro.baseapp.ui.dialog.CustomDialog
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity
import com.evsaro.coreapp.R

/**
 * The virtual card detail's NFC pass switch was set to [newState] (CallbackDispatcher 16): the
 * state is stored, then the user is told whether the pass is on, off, or can't run on this phone,
 * as DispatchClickListener 3 does for the same switch.
 */
fun onVirtualCardNfcSwitched(activity: VirtualCardDetailActivity, binding: VirtualCardDetailBinding, newState: Boolean) {
    PreferenceStore(activity).putBoolean("nfc_opened", newState)
    activity.applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE).edit()
        .putBoolean("PREF_NFC_ACTIVE_STATUS", newState).apply()
    // With no NFC adapter the error is shown and the switch is set back to off.
    if (activity.nfcAdapter == null) {
        activity.showErrorMessage(
            activity.getString(R.string.attention),
            activity.getString(R.string.your_phone_not_have_nfc_info))
        binding.nfcSwitch.setSwitch(false)
    } else if (newState) {
        // Only an explicit false opens the settings dialog.
        if (activity.isNfcEnabled == false) {
            activity.openDialog(
                CustomDialog.Builder.CustomDialogParams(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.your_phone_nfc_disabled_for_card_query),
                    R.drawable.ic_error,
                    R.color.little_red,
                    activity.getString(R.string.go_to_settings)
                ),
                { activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) },
                DialogCallbacks.nfcDialogDismiss
            )
        } else {
            activity.showSnackbar(activity.binding.root, activity.getString(R.string.nfc_pass_activated))
        }
    } else {
        activity.showSnackbar(activity.binding.root, activity.getString(R.string.nfc_pass_deactivated))
    }
}
