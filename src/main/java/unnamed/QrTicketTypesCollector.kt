/*
 * Handles two kinds of flow values for QrTicketPaymentActivity, chosen by the collectorType fixed
 * at construction. Type 0 expects the list of ticket types: it builds the payment intent toward
 * the router's next activity class, fills the recycler view and selects the first type to refresh
 * the payment info. Any other type expects ViewState values, which drive the progress indicator
 * or, for a not-found event, an error dialog that closes the activity.
 */
package unnamed

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketPaymentActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

class QrTicketTypesCollector(
    private val activity: QrTicketPaymentActivity,
    private val collectorType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (collectorType) {
            0 -> {
                val list = value as List<QrTicketTypeModel>?
                if (!list.isNullOrEmpty()) {
                    val applicationContext = activity.applicationContext
                    val router = activity.router
                    activity.paymentIntent = Intent(applicationContext, router.nextActivityClass().java)
                    val recyclerView: RecyclerView = activity.binding.recyclerView
                    recyclerView.layoutManager = LinearLayoutManager(activity.applicationContext)
                    recyclerView.adapter = QrTicketTypeAdapter(
                        list as ArrayList<QrTicketTypeModel>,
                        QrTicketTypeClickListener(activity)
                    )
                    // The first ticket type is selected by default
                    activity.selectedType = list.first()
                    // The order count field must hold integer text at this point, because toInt
                    // throws NumberFormatException otherwise.
                    activity.updatePaymentInfo(activity.selectedType, activity.binding.orderCount.text.toString().toInt())
                }
            }
            else -> {
                // Other ViewState kinds, and data events other than QrTicketTypesNotFound, are
                // ignored.
                when (val state = value as ViewState?) {
                    is LoadingState -> {
                        activity.toggleProgress(state.isLoading)
                    }
                    is DataState<*> -> {
                        val event = state.data as QrTicketPaymentEvent
                        if (event == QrTicketTypesNotFound) {
                            val string = activity.getString(R.string.error)
                            val string2 = activity.getString(R.string.qr_ticket_types_not_found)
                            activity.showErrorDialogWithCallback(
                                string,
                                string2,
                                { activity.finish() }
                            )
                        }
                    }
                }
            }
        }
    }
}
