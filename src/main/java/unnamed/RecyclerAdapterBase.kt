package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters, all holding BaseViewHolder. The adapters create their holders
 * from the RecyclerView that asks for them: RecyclerView passes itself as the parent.
 */
abstract class RecyclerAdapterBase : RecyclerView.Adapter<BaseViewHolder>() {

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)
}
