/*
 * Builds a Material alert dialog around an inflated login-required layout. Its login button starts
 * the activity given by Navigator.loginActivity and then dismisses the dialog, while the close
 * button only dismisses it.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evsaro.coreapp.databinding.DialogLoginRequireBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LoginRequiredDialogFragment : DialogFragment() {

    private var binding: DialogLoginRequireBinding? = null
    @JvmField var callback: LoginDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater

        val binding = DialogLoginRequireBinding.inflate(inflater)
        // The binding is stored in a field so onDestroyView can drop it, and the local val is used
        // for the wiring below.
        this.binding = binding

        val builder = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)

        binding.buttonLogin.setOnClickListener {
            requireActivity().startActivity(
                Navigator.loginActivity(requireActivity())
            )
            dismiss()
        }

        binding.close.setOnClickListener { dismiss() }

        return builder.create()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

}
