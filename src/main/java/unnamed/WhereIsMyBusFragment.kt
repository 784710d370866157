/*
 * Hosts the FragmentStationListBinding view, backed by a view model shared with the host activity.
 * onCreateView inflates the binding, registers five LiveData observers and starts two collectors,
 * all tied to the view lifecycle, and onDestroyView drops the binding. Station picks go through
 * selectStation to the view model, and openStationDetail opens the station detail activity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routestation.RouteStation
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailActivity
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel

class WhereIsMyBusFragment : BaseFragment(), StationActionListener {
  var binding: FragmentStationListBinding? = null

  /**
   * activityViewModels scopes this view model to the host activity, so every fragment of that
   * activity gets the same instance.
   */
  val viewModel: WhereIsMyBusViewModel by activityViewModels()

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated with the fragment's own layoutInflater and no parent, and the inflater and
    // container arguments are not used.
    this.binding = FragmentStationListBinding.inflate(layoutInflater)

    var value: WhereIsMyBusViewModel =viewModel
    // These observers are bound to viewLifecycleOwner, so they are removed with the view and a
    // recreated view adds no duplicates. Each stream gets its own index from 0 to 4.
    value.stationsState.observe(viewLifecycleOwner, CallbackWrapper(6, WhereIsMyBusObserver(this, 0)))
    value.busRealTimeState.observe(viewLifecycleOwner, CallbackWrapper(6, WhereIsMyBusObserver(this, 1)))
    value.errorState.observe(viewLifecycleOwner, CallbackWrapper(6, WhereIsMyBusObserver(this, 2)))
    value.visibilityState.observe(viewLifecycleOwner, CallbackWrapper(6, WhereIsMyBusObserver(this, 3)))
    value.routeStationState.observe(viewLifecycleOwner, CallbackWrapper(6, WhereIsMyBusObserver(this, 4)))
    // This lifecycleScope belongs to the view, so it is cancelled when the view is destroyed, and
    // each block runs only while the view is at least STARTED.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted { WhereIsMyBusStateCollector2(value, this@WhereIsMyBusFragment).collect() }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted { WhereIsMyBusCollector2(this@WhereIsMyBusFragment).collect() }
    var binding: FragmentStationListBinding =this.binding!!
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this point binding is null, so code that runs once the view is gone must check it.
    this.binding = null
  }

  fun openStationDetail(routeStation: RouteStation) {
    var activeStationModel: ActiveStationModel =ActiveStationModel(routeStation.stopId, routeStation.stopName, 0, 1, routeStation.latitude, routeStation.longitude, 0.0f)
    var strongRef0: Context? = context
    // The target class is given only while the fragment is attached to an activity.
    var intent: Intent =Intent(strongRef0, if (activity != null)
      SmartStationDetailActivity::class.java
    else
      null
    )
    intent.putExtra("intent_active_station_model", activeStationModel)
    var strongRef1: BaseActivity? = activity as? BaseActivity
    // If the host is not a BaseActivity, no activity is started.
    if (strongRef1 != null) {
      strongRef1.startSafeActivity(intent)
    }
  }

  override fun selectStation(routeStation: RouteStation) {
    viewModel.selectRouteStation(routeStation)
  }

  public companion object {
    public val FLAG_NONE: Int = 0
  }

  /** False until the first direction arrives (PaymentStateCollector marks it). */
  var initialized: Boolean = false
}
