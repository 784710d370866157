package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder type of every RecyclerAdapterBase adapter. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
