/*
 * Full-screen dialog with a transparent background that lists fixed amounts in a three-column
 * grid. Tapping an amount stores it in amountInput and enables the secondary button. The primary
 * button dismisses the dialog and then hands the binding to dialogBinding.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

class AmountSelectDialogFragment : DialogFragment() {

    /**
     * Inflated lazily on first access, which is onCreateView, so later reads return the same view
     * tree.
     */
    private val bindingDelegate = lazy { SheetViewBinding.inflate(layoutInflater) }
    val binding get() = bindingDelegate.value

    /**
     * Invoked after dismiss() with this fragment's binding; stays null unless a caller sets it.
     */
    var dialogBinding: ((SheetViewBinding?) -> Unit)? = null
    /**
     * Empty until an amount is tapped, then holds that list entry, for example "25".
     */
    var amountInput = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        dialog?.window?.setLayout(width, height)
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))

        binding.secondaryButton.isEnabled = false

        val amounts = listOf(
            "5", "10", "15", "25", "30", "35", "40", "45", "50"
        )

        val adapter = SelectableMoneyAdapter(amounts).apply {
            isSelectable = true
            onMoneySelectedListener = { selectedAmount ->
                binding.secondaryButton.isEnabled = true
                amountInput = selectedAmount
            }
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }

        binding.secondaryButton.setOnClickListener { dismiss() }
        binding.primaryButton.setOnClickListener {
            dismiss()
            dialogBinding?.let { it(binding) }

        }
    }
}
