/*
 * Shows each issue of a fixed list as one platform simple_list_item_1 row, with its description as
 * the text; the list is never changed here, so the item count is simply its size.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.utils.report.IssueDefinition

/** The report dialog's list of issues for one screen; a tapped issue is handed to [onIssueClick]. */
class IssueListAdapter(
    private val issues: List<IssueDefinition>,
    private val onIssueClick: (IssueDefinition) -> Unit
) : RecyclerView.Adapter<IssueListAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The root of that layout is a TextView, so the cast holds; the row is not attached to parent
     * here, because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount(): Int = issues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val issue = issues[position]
        holder.text.text = issue.issueDescription
        // The click listener is set again on every bind, so a recycled row hands on the issue it
        // now shows rather than an earlier one.
        holder.text.setOnClickListener { onIssueClick(issue) }
    }
}
