/*
 * Bottom sheet showing one route station's stop name, with a detail button that only closes the
 * sheet and an alarm button that hands the binding and station to the RouteHolder before closing.
 * showStationDetail stores the station and callback and then shows the sheet, so both are set
 * before the view is built. Neither is saved, so a sheet recreated by the system sees a null
 * station.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel

class RouteStationDetailDialog : BaseBottomSheetFragment() {

    private var binding: FragmentBottomSheetRouteStationDetailBinding? = null

    private var station: RouteStationUiModel? = null
    private var callback: RouteHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetRouteStationDetailBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // Without a station the title and buttons are left as laid out.
        val s = station ?: return

        b.title.setText(s.stopName)

        b.buttonDetail.setOnClickListener {
            dismiss()
        }

        b.buttonAlarm.setOnClickListener {
            // With no callback the click only closes the sheet.
            callback?.onAlarmClick(b,s)
            dismiss()
        }
    }

    fun showStationDetail(fragmentManager: FragmentManager, station: RouteStationUiModel, callback: RouteHolder) {
        this.callback = callback
        this.station = station
        show(fragmentManager, "StationDetailDialogFragment")
    }

    /** The station shown and the list fragment that opened the sheet; null until both are set. */
    val stationSelection: Pair<RouteStationUiModel, RouteStationListFragment>?
        get() {
            val s = station ?: return null
            val c = callback ?: return null
            return s to c.fragment
        }
}
