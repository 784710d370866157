/*
 * Shows a route's buses as RecyclerView pages, one RouteBusUiModel per page. Binding fills the
 * page with title, speed, last update and disabled-support views. It also sets a
 * ClickActionListener for that bus and starts a pulsing alpha animation on the signal icon. The
 * holder keeps that animator so a later bind can stop it.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel
import com.evsaro.coreapp.R

class BusPagerAdapter(

    val models: ArrayList<RouteBusUiModel>,

    val listener: RouteMapActivityRef

) : RecyclerAdapterBase() {



    override fun getItemCount(): Int = models.size



    /**
     * Every item has type 0, which is the only case onBindViewHolder handles.
     */
    override fun getItemViewType(index: Int): Int = 0



    /**
     * The view type is ignored: every holder is a BusPagerViewHolder, inflated with attachToParent
     * false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: RecyclerView, v: Int): BaseViewHolder {

        return BusPagerViewHolder(

            ItemRouteMapBusPagerBinding.inflate(

                LayoutInflater.from(parent.context),

                parent,

                false

            )

        )

    }



    override fun onBindViewHolder(x: BaseViewHolder, position: Int) {

        when (x.itemViewType) {

            0 -> {

                if (x !is BusPagerViewHolder) return

                x.binding.apply {

                    val context = root.context



                    val model = models[position]



                    val app = context.applicationContext as BaseApplication

                    // City 21 shows numbered bus titles instead of the plate
                    if (app.selectedCityId == 21) {

                        // Position is zero-based, so the first page reads the bus string followed
                        // by " - 1".
                        title.text =

                            context.getString(R.string.bus).plus(" - ${position.plus(1)}")

                    } else title.text = model.plaque



                    textSpeed.text =

                        x.itemView.context.getString(

                            R.string.bus_view_pager_item_speed_value,

                            formatNumber(0, model.speed).toString()

                        )

                    textLastUpdate.text = model.editDateString

                    // Only a value of 1 shows the two views. The else branch hides them again
                    // because a recycled holder may still show them from an earlier bus.
                    if (model.disableAvailableState == 1) {

                        iconDisabledSupport.visible()

                        textDisabledSupport.visible()

                    } else {

                        iconDisabledSupport.gone()

                        textDisabledSupport.gone()

                    }

                }



                // A new listener is built on every bind, so a recycled page's click always carries
                // the model now at this position.
                val clickActionListener = ClickActionListener(

                    21,

                    this@BusPagerAdapter,

                    models[position]

                )

                x.binding.clickable.setOnClickListener(clickActionListener)



                // Alpha fades from 0 to 1 and back, 2.5 s each way, forever. Each bind cancels the
                // holder's previous animator and starts a new one.
                x.signalAnimator?.cancel()

                val anim = ObjectAnimator.ofFloat(x.binding.imageViewBusSignal, "alpha", 0f, 1f)

                x.signalAnimator = anim

                anim.apply {

                    repeatCount = ObjectAnimator.INFINITE

                    repeatMode = ObjectAnimator.REVERSE

                    duration = 2500

                    start()

                }

            }

        }

    }

}

/** A page of BusPagerAdapter: one bus of the route. */
class BusPagerViewHolder(val binding: ItemRouteMapBusPagerBinding) : BaseViewHolder(binding.root) {
    /**
     * Null until the first bind; it holds the running animator so the next bind can cancel it.
     */
    var signalAnimator: ObjectAnimator? = null
}
