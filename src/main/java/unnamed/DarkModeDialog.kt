/*
 * Shows a theme picker dialog whose view binding exists only between onCreateView and
 * onDestroyView. onViewCreated copies currentState into selectedState and checks the matching
 * button. The toggle listener then follows the user's pick in selectedState, and the okay button's
 * listener reads it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evsaro.coreapp.R

/**
 * The theme picker: light, dark or the system's. The okay button hands a changed choice to
 * [callback] and closes the dialog (DispatchClickListener kind 27).
 */
class DarkModeDialog : DialogFragment() {

    /**
     * Null outside the view's lifetime, so the fragment keeps no destroyed views.
     */
    private var binding: DarkModeBinding? = null

    /** The mode in use when the dialog opens; its button starts checked. */
    var currentState: DarkModeState = DarkModeState.SYSTEM_MODE
    var selectedState: DarkModeState = DarkModeState.SYSTEM_MODE
    var callback: ((DarkModeState) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DarkModeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set it.
        val binding = binding!!
        // The listener is added only after check(), so the initial check never reaches it; this
        // seeding keeps selectedState matching the checked button.
        selectedState = currentState
        binding.toggleButtons.check(
            when (currentState) {
                DarkModeState.DARK_MODE -> R.id.dark
                DarkModeState.LIGHT_MODE -> R.id.light
                DarkModeState.SYSTEM_MODE -> R.id.system
            }
        )
        binding.toggleButtons.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.dark -> selectedState = DarkModeState.DARK_MODE
                    R.id.light -> selectedState = DarkModeState.LIGHT_MODE
                    R.id.system -> selectedState = DarkModeState.SYSTEM_MODE
                }
            }
        }
        binding.okayButton.setOnClickListener(DispatchClickListener(this, 27))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
