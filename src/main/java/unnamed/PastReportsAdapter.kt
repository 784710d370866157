package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.report.get.GetScreenIssueByUserIdResult

/**
 * The user's past issue reports, one row each (screen and issue; creation date and status); a
 * row opens its detail. [listener] is the screen's callback adapter, whose target is the screen.
 */
class PastReportsAdapter(
    val reports: List<GetScreenIssueByUserIdResult>,
    val listener: CallbackAdapter2
) : RecyclerAdapterBase() {

    private class ReportHolder(itemView: View) : BaseViewHolder(itemView) {
        val title: TextView = ViewCompat.requireViewById(itemView, android.R.id.text1)
        val detail: TextView = ViewCompat.requireViewById(itemView, android.R.id.text2)
    }

    override fun getItemCount(): Int = reports.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        ReportHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val row = holder as ReportHolder
        val report = reports[position]
        row.title.text = "${report.screenDescription.orEmpty()}: ${report.userInputTitle.orEmpty()}"
        row.detail.text = "${report.createDate.orEmpty()} ${report.issueStatus.orEmpty()}"
        // A tap opens the report's detail (ClickActionListener action 14).
        row.itemView.setOnClickListener(ClickActionListener(14, this, report))
    }
}
