/*
 * Reacts to values from a WhereIsMyBusFragment's flows, with the branch picked by the flags value
 * given at construction. With flag 0 each value must be a Direction and may reorder the plaque
 * text, while any other flag expects a ViewState and switches the plaque icon and address views by
 * loading state. Initialized and binding are shared with the fragment.
 */
package unnamed

import android.view.View

import unnamed.BaseApplication as Application

import kotlinx.coroutines.flow.FlowCollector

class PaymentStateCollector(
    private val firstParameter: WhereIsMyBusFragment,
    private val flags: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (flags) {
            0 -> {
                val direction = value as Direction
                // The first Direction only marks the fragment initialized, so reordering starts
                // with the second one.
                if (firstParameter.initialized) {
                    val text = firstParameter.binding!!.plaqueIcon.text.toString()
                    if (text.isNotEmpty() && (firstParameter.requireContext().applicationContext as Application).selectedCityId == 26) {
                        // Swap the parts before and after the first dash
                        var swapped = text
                        val index = swapped.indexOf('-')
                        if (index != -1) {
                            // Only the first dash counts: "ABC-12" has index 3 and becomes
                            // "12-ABC", and "A-B-C" becomes "B-C-A"; text with no dash is left as
                            // it is.
                            swapped = swapped.substring(index + 1) + "-" + swapped.substring(0, index)
                        }
                        firstParameter.binding!!.plaqueIcon.text = swapped
                    }
                } else {
                    firstParameter.initialized = true
                }
            }
            else -> {
                when (val state = value as ViewState) {
                    is LoadingState -> {
                        if (state.isLoading) {
                            // While loading, the address keeps its space but is hidden. When
                            // loading ends, the icon is removed from the layout.
                            firstParameter.binding!!.plaqueIcon.visibility = View.VISIBLE
                            firstParameter.binding!!.plaqueAddress.visibility = View.INVISIBLE
                        } else {
                            firstParameter.binding!!.plaqueIcon.visibility = View.GONE
                            firstParameter.binding!!.plaqueAddress.visibility = View.VISIBLE
                        }
                    }
                    is DataState<*> -> {
                        // Data states leave the views unchanged.
                        null
                    }
                }
            }
        }
    }
}
