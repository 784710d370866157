package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel

/**
 * The favourite stations list of FavouritesFragment. Each row shows the station's number and
 * name; a click opens the station's detail (ClickActionListener 11). [items] is changed in place
 * by the undo of a swipe removal (ClickActionListener2 3).
 */
class FavouriteStationsAdapter(
    val items: ArrayList<ActiveStationModel>,
    val fragment: FavouriteStationsCallback,
    val listener: FavouriteStationsListener
) : RecyclerAdapterBase() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder =
        BindingHolder(ListItemBinding.inflateStation(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val station = items[position]
        (holder as BindingHolder).binding.apply {
            code.text = station.stationId.toString()
            itemTitle.text = station.description
            rootView.setOnClickListener(ClickActionListener(11, this@FavouriteStationsAdapter, station))
        }
    }
}
