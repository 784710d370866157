package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evsaro.coreapp.R
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

/**
 * Click handler for the order number view. Mode 0 copies the number to the clipboard; any other
 * mode asks for that order's receipt.
 */
class OrderNumberClickListener(
    val owner: TransactionAdapter,
    val binding: ItemFinancialTransactionBinding,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val text = (binding.orderNumber as MaterialTextView).text.toString()
                val fragment = owner.listener.fragment
                val clipboard =
                    fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                val baseActivity =
                    fragment.baseActivity()
                // The copy has already happened by this point. Only the confirming snackbar is
                // skipped when the fragment has no base activity.
                if (baseActivity != null) {
                    ActivityNavigator.showSnackbar(
                        baseActivity,
                        fragment.binding.root,
                        fragment.requireContext().getString(R.string.order_number_copyied, text)
                    )
                    return
                }
                return
            }

            else -> {
                val orderNum = (binding.orderNumber as MaterialTextView).text.toString()
                val viewModel = owner.listener.fragment.viewModel
                // The request runs on the view model's scope and dispatcher, so it outlives this
                // click and is cancelled with the view model.
                viewModel.viewModelScope.launch(viewModel.dispatcher.ioCoroutineContext) {
                    viewModel.searchOrderByNum(orderNum)
                }
            }
        }
    }
}
