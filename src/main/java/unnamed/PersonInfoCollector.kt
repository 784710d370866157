package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds the personal-info page: kind 0 takes the loading flag (the screen's progress), any other
 * kind the card types, listed in the card type sheet. A null or empty list changes nothing.
 */
class PersonInfoCollector(
    private val fragment: CardApplicationPersonInfoFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value is LoadingState) {
                fragment.baseActivity()?.toggleProgress(value.value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cardTypes = value as List<CardApplicationCardTypeModel>?
                if (!cardTypes.isNullOrEmpty()) {
                    fragment.binding!!.cardTypeList.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = CardApplicationCardTypeAdapter(cardTypes, CallbackAdapter(fragment, 3))
                    }
                }
            }
        }
    }
}
