/*
 * Collects a flow of Direction values and rewrites a screen's title for each one. With mode 0 the
 * target is a DepartureTimesActivity: the route name gets a forward or backward suffix when
 * showChangeDirection is set, and for city 26 the two ends of the description header swap. Any
 * other mode treats the target as a RouteMapActivity and builds its toolbar title from the route's
 * right column, ordering the ends by direction. The casts depend on the caller pairing each mode
 * with the matching activity, and a mismatch throws ClassCastException.
 */
package unnamed

import unnamed.BaseApplication as Application
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesActivity
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity
import com.evsaro.coreapp.R
import kotlinx.coroutines.flow.FlowCollector

class RouteTitleUpdater(
    private val target: BaseActivity,
    private val route: RouteCodeResult?,
    private val mode: Int
) : FlowCollector<Direction> {

    override suspend fun emit(value: Direction) {
        updateTitle(value)
    }

    private fun updateTitle(direction: Direction) {
        when (mode) {
            0 -> {
                // After this smart cast, target is used as a DepartureTimesActivity. Mode 0 with
                // any other activity throws ClassCastException here.
                target as DepartureTimesActivity

                when (direction) {
                    Direction.FORWARD -> {
                        // In this mode route is asserted non-null, so a null route throws
                        // NullPointerException.
                        if (target.showChangeDirection)
                            target.binding.routeNameText.text =
                                (route!!.getMobileColumnLeft() ?: "") + " (" + target.getString(
                                    R.string.forward_direction
                                ) + ")"
                        else
                            target.binding.routeNameText.text = route!!.getMobileColumnLeft() ?: ""

                        // For city 26 the endpoints in the header swap places on each direction change
                        val baseApp = target.applicationContext as Application
                        // On the forward path the swap also needs isLoading, which the backward
                        // branch below sets to true.
                        if (baseApp.selectedCityId == 26 && target.isLoading) {
                            val headerText = target.binding.routeDescriptionText.text.toString()
                            val dashIndex = headerText.indexOf('-')
                            // Splits at the first dash and swaps the two parts without trimming,
                            // so "A - B" becomes " B-A ". Text with no dash is kept as it is.
                            val header = if (dashIndex != -1) {
                                headerText.substring(dashIndex + 1) + "-" + headerText.substring(0, dashIndex)
                            } else {
                                headerText
                            }
                            target.binding.routeDescriptionText.text = header
                        }
                    }
                    else -> {
                        if (target.showChangeDirection)
                            target.binding.routeNameText.text =
                                (route!!.getMobileColumnLeft() ?: "") + " (" + target.getString(
                                    R.string.backward_direction
                                ) + ")"
                        else
                            target.binding.routeNameText.text = route!!.getMobileColumnLeft() ?: ""


                        // For city 26 the endpoints in the header swap places on each direction change
                        val baseApp = target.applicationContext as Application
                        if (baseApp.selectedCityId == 26) {
                            // Setting isLoading lets later forward emissions swap the header back.
                            target.isLoading = true
                            val headerText = target.binding.routeDescriptionText.text.toString()
                            val dashIndex = headerText.indexOf('-')
                            val header = if (dashIndex != -1) {
                                headerText.substring(dashIndex + 1) + "-" + headerText.substring(0, dashIndex)
                            } else {
                                headerText
                            }
                            target.binding.routeDescriptionText.text = header
                        }
                    }
                }
            }
            else -> {
                // Any mode other than 0 needs a RouteMapActivity here, or this cast throws.
                target as RouteMapActivity

                var directionText: String = if (direction == Direction.FORWARD) {
                    target.getString(R.string.forward_direction)
                } else {
                    target.getString(R.string.backward_direction)
                }
                // Splits the right column at every dash. For "X-Y-Z" the list has three parts, and
                // only the first and last are used below.
                var routeInfos = route?.getMobileColumnRight()?.split("-")
                // This fallback title is used when the column has no dash: "Centre" gives "Centre
                // - " plus the direction text. With a null route no title is applied at all.
                var title = (route?.getMobileColumnRight()?.plus(" - ") ?: "") + directionText

                when (direction) {
                    Direction.FORWARD -> {
                        try {
                            if (route != null) {
                                if (routeInfos != null && routeInfos.size > 1) {
                                    // Forward keeps the ends in their written order, so "X-Y"
                                    // gives "X - Y - " plus the forward string.
                                    title = routeInfos.first() + " - " + routeInfos.last() + " - " + directionText
                                }
                                target.binding.toolbar.title = title
                            }
                        } catch (e: Exception) {
                            // If building or setting the title throws, the toolbar falls back to
                            // the bare right column.
                            target.binding.toolbar.title = route?.getMobileColumnRight()
                            e.printStackTrace()
                        }
                    }
                    Direction.BACKWARD -> {
                        try {
                            if (route != null) {
                                if (routeInfos != null && routeInfos.size > 1) {
                                    // Backward reverses the ends, so "X-Y" gives "Y - X - " plus
                                    // the backward string.
                                    title = routeInfos.last() + " - " + routeInfos.first() + " - " + directionText
                                }
                                target.binding.toolbar.title = title
                            }
                        } catch (e: Exception) {
                            target.binding.toolbar.title = route?.getMobileColumnRight()
                            e.printStackTrace()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
