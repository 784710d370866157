/*
 * Shows a full-screen dialog for picking one of three languages with radio buttons and reports the
 * choice as an index. The caller sets the starting choice through showWithLanguage. onViewCreated
 * then checks the matching button and listens for changes into selectedLanguage. The save button
 * hands the enum ordinal to languageSettings before dismissing. The binding exists only between
 * onCreateView and onDestroyView.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton

class LanguageSelectDialog : DialogFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private var binding: DialogLanguageSelectBinding? = null
    var languageSettings: IntCallback? = null
    /**
     * Holds the current choice. showWithLanguage writes it before the view exists, the radio
     * listener writes it afterwards, and save reads it.
     */
    var selectedLanguage: LanguageOption = LanguageOption.ENGLISH

    /**
     * Inflates the layout and binds it only when all five required views are present; otherwise it
     * throws, naming the first missing id in the order checked.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_language_select, container, false)

        val radioEnglish = view.findViewById<MaterialRadioButton>(R.id.radio_english)
        val radioFrench = view.findViewById<MaterialRadioButton>(R.id.radio_french)
        val radioLanguageGroup = view.findViewById<RadioGroup>(R.id.radio_language_group)
        val radioTurkish = view.findViewById<MaterialRadioButton>(R.id.radio_turkish)
        val saveChanges = view.findViewById<MaterialButton>(R.id.save_changes)
        // The first view that cannot be found decides the error message
        val missingId = when {
            radioEnglish == null -> R.id.radio_english
            radioFrench == null -> R.id.radio_french
            radioLanguageGroup == null -> R.id.radio_language_group
            radioTurkish == null -> R.id.radio_turkish
            saveChanges == null -> R.id.save_changes
            else -> {
                val binding = DialogLanguageSelectBinding.bind(view)
                this.binding = binding

                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy; the binding!! use in
        // onViewCreated relies on the view existing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretches the dialog window over the whole screen and makes its own background
        // transparent, so only the layout is visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.run { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

        // The button is checked before the listener is attached, so this initial check does not
        // reach the listener.
        when (selectedLanguage) {
            LanguageOption.ENGLISH -> {
                binding?.radioEnglish?.isChecked = true
            }
            LanguageOption.FRENCH -> {
                binding?.radioFrench?.isChecked = true
            }
            LanguageOption.TURKISH -> binding?.radioTurkish?.isChecked = true
        }
        binding!!.run {
            radioLanguageGroup.setOnCheckedChangeListener { _, checkedId ->
                when(checkedId) {
                    radioFrench.id -> selectedLanguage = LanguageOption.FRENCH
                    radioEnglish.id -> selectedLanguage = LanguageOption.ENGLISH
                    radioTurkish.id -> selectedLanguage = LanguageOption.TURKISH
                }
            }

            // Only this button calls languageSettings; closing the dialog any other way reports
            // nothing.
            saveChanges.setOnClickListener {
                // The ordinal follows LanguageOption declaration order, so reordering the enum
                // changes this value.
                languageSettings?.onIndexChanged(selectedLanguage.ordinal)
                dismiss()
            }
        }
    }

    /**
     * Use this instead of show so the preset choice is in place before onViewCreated reads it; the
     * dialog is added under a fixed tag.
     */
    fun showWithLanguage(manager: FragmentManager, selectedLanguage: LanguageOption) {
        this.selectedLanguage = selectedLanguage
        show(manager, "LoginRequireDialog")
    }
}
