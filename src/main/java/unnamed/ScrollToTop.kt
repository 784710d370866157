package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Brings the list back to its first item. */
fun RecyclerView.scrollToTop() = scrollToPosition(0)
