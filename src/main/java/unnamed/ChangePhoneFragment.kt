/*
 * Screen for changing the phone number. The Continue button reads the inputs according to the view
 * model's current ScreenState and hands them to that state's onSubmit. A listener checks the
 * password on every edit. Two coroutines tied to the view lifecycle collect the view model's
 * output. The view binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel
import com.evsaro.coreapp.R
import kotlinx.coroutines.launch

class ChangePhoneFragment : BaseFragment2() {

    /**
     * Backing field for the binding. It is null before onCreateView and after the view or fragment
     * is destroyed.
     */
    private var _binding: FragmentChangePhoneBinding? = null

    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    val binding get() = _binding!!

    val viewModel by viewModels<ChangePhoneViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops a destroyed view from being held after the fragment
        // outlives it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            navigationIcon = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_baseline_arrow_back_24
            )
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.run {
            btnContinue.setOnClickListener {
                // In the EnterOtp state the password is sent as an empty string. In other states
                // it is the trimmed text, or null if the field has no text.
                val passwordText = if (viewModel.stateManager.value == ScreenState.EnterOtp) "" else passwordInputEditText.text?.trim()
                // In EnterOtp the phone is the trimmed input, or null if formContainer is hidden.
                // Every other state sends an empty string.
                val phoneText = if (viewModel.stateManager.value == ScreenState.EnterOtp) formContainer.let {
                    if (it.isVisible) {
                        phoneInputEditText.text?.trim()
                    } else {
                        null
                    }
                } else ""
                val nationalCodeText = ""

                // The current state decides what submitting means. btnContinue is passed so the
                // state can act on the button.
                viewModel.stateManager.value.onSubmit(
                    viewModel,
                    phoneText,
                    nationalCodeText,
                    passwordText,
                    btnContinue
                )

            }
            passwordInputEditText.run {
                addTextChangedListener {
                    // Rules are checked in order: blank gives invalid_password, then fewer than 5
                    // characters gives the length error. For example, "abcd" has length 4 and gets
                    // the length error. Length is counted on the untrimmed text.
                    if (it.isNullOrBlank()) {
                        passwordInput.error = getString(R.string.invalid_password)
                    } else if (it.length < 5) {
                        passwordInput.error = getString(R.string.invalid_length_password)
                    } else {
                        passwordInput.error = null
                    }
                }
            }
        }
        // The two collectors run in separate coroutines so neither blocks the other. Both are
        // cancelled with the view's lifecycleScope.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleRepeatCollector(this@ChangePhoneFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ChangePhoneCollector2(this@ChangePhoneFragment) }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
