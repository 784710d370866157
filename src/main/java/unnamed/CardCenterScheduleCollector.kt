/*
 * Renders schedule lists emitted by a flow into the bottom sheet of a CardDeliveryInfoFragment,
 * and the type given at construction picks the target. Type 0 fills cardCentersList with a
 * CardCenterAdapter. Type 1 and any other value fill centerDateList with a DateHeaderAdapter or a
 * CardCenterDateTimeAdapter, set the matching title and expand the sheet. Every emission reads
 * owner.binding through !!, so collection must only run while the binding is non-null. Null or
 * empty lists leave every view untouched.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector

internal class CardCenterScheduleCollector(
  private val owner: CardDeliveryInfoFragment,
  private val type: Int
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // Any non-list emission makes this cast throw ClassCastException, while null passes through
    // and render ignores it.
    render(value as List<*>?)
  }

  private fun render(list: List<*>?) {
    when (type) {
      0 -> {
        if (list.isNullOrEmpty().not()) {
          // A fresh adapter and layout manager are set on every non-empty emission, and this
          // branch changes no visibility or title.
          val adapter = CardCenterAdapter(
            list,
            CardApplicationFormHandler(owner, 0)
          )
          owner.binding!!.cardCentersList.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
          }
        }
      }
      1 -> {
        if (!list.isNullOrEmpty()) {
          // The current adapter is reused only if it is already a DateHeaderAdapter, so an adapter
          // set by another type's emission gets replaced. The emitted list must be an ArrayList or
          // the cast below throws.
          if (owner.binding!!.centerDateList.adapter !is DateHeaderAdapter) {
            val dateAdapter = DateHeaderAdapter(
              list as ArrayList<CardApplicationDateModel>,
              CardApplicationFormHandler(owner, 1)
            )
            owner.binding!!.centerDateList.apply {
              layoutManager = LinearLayoutManager(context)
              adapter = dateAdapter
            }
          } else {
            val adapter = owner.binding!!.centerDateList.adapter as DateHeaderAdapter
            val previousSize = adapter.items.size
            adapter.items.clear()
            // The removal is reported right after clearing so the count matches the notification;
            // for example, 3 old and 5 new items give a removal of 3 at position 0, then an
            // insertion of 5 at position 0.
            adapter.notifyItemRangeRemoved(0, previousSize)
            adapter.items.addAll(list as List<CardApplicationDateModel>)
            adapter.notifyItemRangeInserted(0, adapter.items.size)
          }
          // Only centerDateList stays visible, whichever adapter was just set on it.
          ViewUtils.show(owner.binding!!.centerDateList)
          ViewUtils.hide(owner.binding!!.centerTimeList)
          ViewUtils.hide(owner.binding!!.cardCentersList)
          owner.binding!!.bottomSheetTitle.text = owner.getString(R.string.select_delivery_date)
          owner.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
      else -> {
        if (!list.isNullOrEmpty()) {
          // Uses the same reuse rule as the type 1 branch, keyed on CardCenterDateTimeAdapter, and
          // this adapter is also placed on centerDateList.
          if (owner.binding!!.centerDateList.adapter !is CardCenterDateTimeAdapter) {
            val timeAdapter = CardCenterDateTimeAdapter(
              list as ArrayList<CardApplicationDateTimeModel>,
              CardApplicationFormHandler(owner, 2)
            )
            owner.binding!!.centerDateList.apply {
              layoutManager = LinearLayoutManager(context)
              adapter = timeAdapter
            }
          } else {
            val adapter = owner.binding!!.centerDateList.adapter as CardCenterDateTimeAdapter
            val previousSize = adapter.items.size
            adapter.items.clear()
            adapter.notifyItemRangeRemoved(0, previousSize)
            adapter.items.addAll(list as List<CardApplicationDateTimeModel>)
            adapter.notifyItemRangeInserted(0, adapter.items.size)
          }
          ViewUtils.show(owner.binding!!.centerDateList)
          ViewUtils.hide(owner.binding!!.centerTimeList)
          ViewUtils.hide(owner.binding!!.cardCentersList)
          owner.binding!!.bottomSheetTitle.text = owner.getString(R.string.select_delivery_time)
          owner.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
    }
  }
}
