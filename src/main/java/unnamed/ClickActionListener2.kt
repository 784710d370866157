/*
 * Handles one row click by branching on actionType: 0 moves a money-option highlight, 1 hands a
 * history row to its host screen and drops it from the list, 2 and 3 reinsert a route or station
 * into a favourites list, 4 switches the chosen subscription detail, 5 pushes a tariff into the
 * NFC ticket view model, and any other value selects a QR ticket type. The adapter and item fields
 * are cast per branch, so a mismatched type throws ClassCastException on click.
 */
package unnamed

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionActivity
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketViewModel
import com.evsaro.coreapp.R.drawable
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several lists; actionType selects which owner's behaviour runs.
 */
class ClickActionListener2(private val adapter: Any, private val position: Int, private val item: Any, private val actionType: Int) : View.OnClickListener {

	/**
	 * Takes item before position and reorders them for the primary constructor.
	 */
	constructor(adapter: RecyclerAdapterBase, item: Any, position: Int, actionType: Int) : this(adapter, position, item, actionType)

	override fun onClick(v: View?) {
		when (actionType) {
			0 -> {
				val adapter = adapter as SelectableMoneyAdapter
				val itemHolder = item as SelectableMoneyAdapter.ViewHolder
				adapter.onMoneySelectedListener?.apply {
					// The callback fires only when the adapter is selectable, but the highlight
					// below moves either way.
					if (adapter.isSelectable) {
						invoke(adapter.items[position] as String)
					}
				}
				// selectedHolder remembers the highlighted row; clicking that row again changes
				// nothing, while clicking another first resets the old row to the white bordered
				// background.
				if (adapter.selectedHolder == null) {
					itemHolder.binding.container.background = AppCompatResources.getDrawable(itemHolder.itemView.context, drawable.background_rounded_green_border_medium)
					adapter.selectedHolder = itemHolder
				} else if (adapter.selectedHolder != itemHolder) {
					adapter.selectedHolder!!.binding.container.background = AppCompatResources.getDrawable(itemHolder.itemView.context, drawable.background_rounded_white_medium_bordered)
					itemHolder.binding.container.background = AppCompatResources.getDrawable(itemHolder.itemView.context, drawable.background_rounded_green_border_medium)
					adapter.selectedHolder = itemHolder
				}
			}

			1 -> {
				val adapter: CardQueryHistoryAdapter = adapter as CardQueryHistoryAdapter
				val historyItem: QueryHistory = item as QueryHistory
				val listener: NavMenuHandler = adapter.listener as NavMenuHandler

				when (listener.kind) {
					0 -> (listener.host as BalanceTransactionActivity).viewModel.events.add(historyItem)
					else -> (listener.host as CardQueryActivity).viewModel.history.add(historyItem)
				}

				// The item leaves this list after being handed over; its current index is looked
				// up here.
				val index = adapter.items.indexOf(historyItem)
				// indexOf gives -1 when the row is already gone, for example after a second tap,
				// so nothing is removed or notified twice.
				if (index >= 0) {
					adapter.items.remove(historyItem)
					adapter.notifyItemRangeRemoved(index, 1)
				}
			}

			2 -> {
				val observer = this.adapter as FavouriteRoutesFragment
				val remember = item as RouteCodeResult

				// Inserts only when the recycler currently shows a FavouriteRoutesAdapter;
				// position must not exceed the item count or add throws IndexOutOfBoundsException.
				if (observer.binding!!.favouriteRoutesRecycler.adapter is FavouriteRoutesAdapter) {
					val costlyComp = observer.binding!!.favouriteRoutesRecycler.adapter as FavouriteRoutesAdapter
					costlyComp.items.add(position, remember)
					costlyComp.notifyItemRangeInserted(position, 1)
				}
			}

			3 -> {
				val observer = adapter as FavouritesFragment
				val remember = item as ActiveStationModel

				// Same reinsertion as branch 2, applied to the stations list.
				if (observer.binding!!.recyclerView.adapter is FavouriteStationsAdapter) {
					val costlyComp = observer.binding!!.recyclerView.adapter as FavouriteStationsAdapter
					costlyComp.items.add(position, remember)
					costlyComp.notifyItemRangeInserted(position, 1)
				}
			}

			4 -> {
				val adapter = adapter as SubscriptionTypeAdapter

				val concreteSubsType = item as SubscribeDetail
				adapter.selectedDetail?.isSelected = false
				concreteSubsType.isSelected = true
				adapter.notifyItemChanged(position)

				// Looked up before selectedDetail is reassigned below, so this finds the previous
				// selection's row; with no previous selection indexOf(null) gives -1 and the
				// refresh is skipped.
				val previousSubsIndex = adapter.result.subscribeDetails!!.indexOf(adapter.selectedDetail)

				if (previousSubsIndex > -1) {
					adapter.notifyItemChanged(previousSubsIndex)
				}
				adapter.selectedDetail = concreteSubsType
				
				// Stores a copy of the chosen detail in the shared Ref, so later isSelected flips
				// on the list item do not touch it, and enables the payment button.
				with(adapter.listener) {
					(firstReceiver as Ref.ObjectRef<SubscribeDetail>).element = concreteSubsType.copy()
					(secondReceiver as SubsTypeSelectActivity).binding.buttonToPayment.isEnabled = true
				}

			}

			5 -> {
				val adapter = adapter as TariffAdapter
				val tariffHolder = item as DelegatingHolder
				val context = tariffHolder.binding.root.context

				adapter.highlightView(v!!, context)
				val tariff: NfcTariffModel = adapter.items[position] as NfcTariffModel
				adapter.listener.run {
					val viewModel: NfcTicketViewModel = activity.viewModel
					// update replaces whatever value the flow held with the clicked tariff.
					viewModel.tariffs.update {
						tariff
					}
				}
			}

			else -> {
				// Every actionType outside 0 to 5 lands in this branch.
				val adapter = adapter as QrTicketTypeAdapter
				val itemHolder = item as QrTicketTypeAdapter.ViewHolder
				val context = itemHolder.binding.root.context

				adapter.highlightView(v!!, context)
				val type: QrTicketTypeModel = adapter.types[position]
				adapter.listener.activity.run {
					this.selectedType = type
					this.updatePaymentInfo(type, 1)
				}
			}
		}
	}
}
