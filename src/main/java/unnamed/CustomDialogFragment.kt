/*
 * Builds a Material alert dialog from a CustomDialogParams found in the arguments under
 * dialog_params. It fills in the title, the description, an optional tinted icon and two buttons.
 * Button clicks go to listener, which callers assign after creating the fragment; it is cleared on
 * dismiss, together with the view binding. Use showSafely to show the dialog, because it skips
 * showing once the FragmentManager has saved state and records a non-fatal exception instead.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CustomDialogFragment : DialogFragment() {

    companion object {
        /**
         * Zero is the marker for "no resource given" for both iconId and iconColor.
         */
        const val DEFAULT_VALUE = 0
    }

    private var _binding: DialogCustomBinding? = null
    /**
     * This throws if it is read after onDestroyView or onDismiss has set _binding to null.
     */
    private val binding get() = _binding!!
    var listener: CustomDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogCustomBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)

        val customDialogParams =
            arguments?.getParams<CustomDialogParams>("dialog_params")
        // With no params, the dialog dismisses itself but still returns a built dialog, because
        // onCreateDialog must return a Dialog.
        if (customDialogParams == null) {
            dismissAllowingStateLoss()
            return builder.create()
        }

        isCancelable = customDialogParams.isCancelable
        binding.apply {
            title.text = customDialogParams.title
            description.text = customDialogParams.description

            val iconId = customDialogParams.iconId
            // The icon is shown only for a nonzero iconId, and a tint is applied only when
            // iconColor is also nonzero. For example, iconId set with iconColor 0 keeps the
            // drawable's own colours.
            if (iconId != DEFAULT_VALUE) {
                icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconId))
                val tintColorId = customDialogParams.iconColor
                if (tintColorId != DEFAULT_VALUE) {
                    icon.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), tintColorId)
                    )
                }
            } else {
                icon.gone()
            }

            val positiveButtonText = customDialogParams.positiveButtonText
            if (positiveButtonText.isNotEmpty()) {
                buttonPositive.text = positiveButtonText
                buttonPositive.visible()
            } else {
                buttonPositive.gone()
            }

            // The negative button is never hidden. An empty text just leaves the layout's own
            // label.
            val negativeButtonText = customDialogParams.negativeButtonText
            if (negativeButtonText.isNotEmpty()) {
                buttonNegative.text = negativeButtonText
            }

            // These handlers only notify the listener; they do not dismiss the dialog.
            buttonNegative.setOnClickListener { listener?.onNegativeButtonClick() }
            buttonPositive.setOnClickListener { listener?.onPositiveButtonClick() }
        }

        return builder.create()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
        listener = null
    }

    /**
     * Showing after the state has been saved would make the fragment transaction throw, so in that
     * case the dialog is not shown and the attempt is logged.
     */
    internal fun showSafely(fm: FragmentManager) = with(fm) {
        val tag = "CustomDialog"
        if (!isStateSaved) {
            super.show(this, tag)
        } else {
            val errorText = "$tag --> " +
                    "Dialog.show function error. State control failed. " +
                    "FragmentManager.isStateSaved == $isStateSaved "
            FirebaseCrashlytics.getInstance().recordException(RuntimeException(errorText))
        }
    }
}
