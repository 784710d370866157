package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evsaro.coreapp.R

/**
 * The theme choice dialog (dark_mode layout): opens with [currentMode] checked, keeps the checked
 * button's mode in [selectedMode], and its okay button hands a changed choice to [callback] and
 * closes. Like MapTypeDialog, which it mirrors.
 */
class DarkModeDialog(
    private val currentMode: DarkModeState,
    val callback: (DarkModeState) -> Unit
) : DialogFragment() {

    @JvmField
    var selectedMode: DarkModeState = currentMode

    private var binding: DarkModeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DarkModeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the window and has a transparent background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = binding!!
        binding.toggleButtons.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.dark -> selectedMode = DarkModeState.DARK_MODE
                    R.id.light -> selectedMode = DarkModeState.LIGHT_MODE
                    R.id.system -> selectedMode = DarkModeState.SYSTEM_MODE
                }
            }
        }
        binding.toggleButtons.check(
            when (currentMode) {
                DarkModeState.DARK_MODE -> R.id.dark
                DarkModeState.LIGHT_MODE -> R.id.light
                DarkModeState.SYSTEM_MODE -> R.id.system
            }
        )
        binding.okayButton.setOnClickListener {
            // Only a changed choice is handed on; the dialog closes either way.
            if (selectedMode != currentMode) {
                callback(selectedMode)
            }
            dismiss()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
