/*
 * Full-screen dialog that lists line names in a RecyclerView and closes when its action button is
 * tapped. Callers pass the names through showLines, which fills the list before showing the
 * dialog. The names are saved to and restored from the instance state, so they survive recreation.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

class NfcValidLinesDialog : DialogFragment() {

    /**
     * The adapter is given this list itself, so it must hold its names before onViewCreated sets
     * the adapter.
     */
    private val lines = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is cleared before addAll, so restored names replace whatever it held.
        savedInstanceState?.getStringArrayList("lines")?.let {
            lines.clear()
            lines.addAll(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("lines", lines)
    }

    private val binding by lazy {
        ValidLinesBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        dialog?.window?.setLayout(width, height)


        // Color 0 makes the window background transparent, so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.recyclerView.layoutManager =
            LinearLayoutManager(dialog?.context)
        binding.recyclerView.adapter =
            MultiTypeAdapter(
                1,
                lines
            )

        binding.actionButton.setOnClickListener { dismiss() }
    }

    fun showLines(
        manager: FragmentManager,
        validLines: List<String>
    ) {
        // Names are appended, so two calls on one instance keep both sets.
        lines.addAll(validLines)
        show(manager, "NfcValidLinesDialog")
    }
}
