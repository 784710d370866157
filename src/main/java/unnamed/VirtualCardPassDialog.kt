/*
 * Full-screen dialog reporting the outcome of a virtual card pass with one of two layouts.
 * showDialog stores the state, data and listener and then shows the fragment, onCreateView
 * inflates the layout for that state, and onViewCreated fills it from passData and wires the close
 * button to report the state and dismiss. Only the binding for the chosen state is ever set.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evsaro.coreapp.R
import com.evsaro.coreapp.databinding.DialogVirtualCardPassErrorBinding
import com.evsaro.coreapp.databinding.DialogVirtualCardPassSuccessBinding

class VirtualCardPassDialog : DialogFragment() {
    /**
     * Set only for SUCCESS and _errorBinding only for ERROR; the !! in onViewCreated holds because
     * one dialogState picks both.
     */
    private var _successBinding: DialogVirtualCardPassSuccessBinding? = null
    private var _errorBinding: DialogVirtualCardPassErrorBinding? = null

    private var dialogState = VirtualCardPassState.SUCCESS
    private var passData: VirtualCardPassData? = null
    private var dialogListener: VirtualCardPassDialogInterface? = null

    /**
     * Reads dialogState, so showDialog must set it before show; without that (a dialog that the
     * framework recreates) it uses SUCCESS with null passData, and onViewCreated closes it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return when (dialogState) {
            VirtualCardPassState.SUCCESS -> {
                _successBinding = DialogVirtualCardPassSuccessBinding.inflate(layoutInflater, container, false)
                _successBinding!!.root
            }

            VirtualCardPassState.ERROR -> {
                _errorBinding = DialogVirtualCardPassErrorBinding.inflate(layoutInflater, container, false)
                _errorBinding!!.root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog without data closes at once, before any binding is used.
        if (passData == null) return dismiss()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        when (dialogState) {
            VirtualCardPassState.SUCCESS -> {
                with(_successBinding!!) {
                    // Only a transfer changes the title; otherwise the layout's own title stays.
                    if (passData?.isTransfer == true) {
                        title.text = getString(R.string.transfer)
                    }
                    buttonClose.setOnClickListener {
                        dialogListener?.onVirtualCardDialogOkay(dialogState)
                        dismiss()
                    }
                    passAmount.text = passData?.title ?: ""
                    // A null amount shows the label followed by a space and nothing else.
                    currentAmount.text = "${getString(R.string.current_amount)} ${passData?.amount ?: ""}"
                    // This replaces the listener set above, so a tap dismisses first and then
                    // reports dialogState.
                    buttonClose.setOnClickListener {
                        dismiss()
                        dialogListener?.onVirtualCardDialogOkay(dialogState)
                    }
                }
            }

            VirtualCardPassState.ERROR -> {
                with(_errorBinding!!) {
                    buttonClose.setOnClickListener {
                        dialogListener?.onVirtualCardDialogOkay(dialogState)
                        dismiss()
                    }
                    errorText.text = passData?.errorText ?: ""
                    // A null or empty amount hides the balance row instead of showing the label
                    // alone.
                    if (!passData?.amount.isNullOrEmpty())
                        currentBalance.text = "${getString(R.string.current_amount)} ${passData?.amount}"
                    else
                        currentBalance.hide()
                    // Replaces the listener set above, with the same effect.
                    buttonClose.setOnClickListener {
                        dialogListener?.onVirtualCardDialogOkay(dialogState)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * The listener is held only by this instance, so a recreated dialog has none and a tap just
     * dismisses.
     */
    fun showDialog(state: VirtualCardPassState, data: VirtualCardPassData, supportFragmentManager: FragmentManager, virtualCardPassDialogInterface: VirtualCardPassDialogInterface) {
        this.dialogState = state
        this.passData = data
        this.dialogListener = virtualCardPassDialogInterface
        super.show(supportFragmentManager, "VirtualCardPassDialog")
    }

}
