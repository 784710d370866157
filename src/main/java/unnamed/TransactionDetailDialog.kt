/*
 * Shows one transaction's route, amount, date, route code and plate in a full-screen dialog with a
 * transparent background. Callers go through showDialog, which stores the item before showing.
 * onCreateView then inflates the layout and keeps its binding, onViewCreated fills the views, and
 * the OK button dismisses the dialog.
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

class TransactionDetailDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; every read goes through a safe call.
     */
    private var binding: DialogTransactionDetailBinding? = null
    private var transaction: TransactionItem? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter. The
        // view is bound and the binding stored before its root is returned.
        return layoutInflater.inflate(R.layout.dialog_transaction_detail, container, false).let {
            DialogTransactionDetailBinding.bind(it)
        }.also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the framework recreates has no transaction to show, so it closes.
        if (transaction == null) return dismiss()
        // The window is sized here, once the dialog exists, so that it fills the screen in both
        // directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding?.apply {
            buttonOk.setOnClickListener { dismiss() }

            textRouteName.text = transaction?.routeName
            // The minus sign is always added, so with no amount the text is just "-".
            textAmount.text = "-" + (transaction?.amount?.formatCurrency() ?: "")

            incDate.label.text = getString(R.string.date)
            incRouteCode.label.text = getString(R.string.route_code)
            incPlate.label.text = getString(R.string.vehicle_plate)

            // Uses the dd-MM-yyyy HH:mm pattern; a null dateTime leaves the text null.
            incDate.value.text = transaction?.dateTime?.toDateText("dd-MM-yyyy HH:mm")
            incRouteCode.value.text = transaction?.routeCode
            incPlate.value.text = transaction?.vehiclePlate
        }
    }

    fun showDialog(
        manager: FragmentManager,
        item: TransactionItem
    ) {
        // The item lives only in this field and must be set before show() so onViewCreated can
        // read it; a recreated dialog lacks it and closes there.
        transaction = item
        show(manager, "TransactionDetailDialog")
    }
}
