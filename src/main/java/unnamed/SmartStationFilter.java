package unnamed;

import android.widget.Filter;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters a SmartStationAdapter's stations by a search word: a station matches when its
 * description or its station id contains the word, case-insensitively under the default locale.
 * An empty word keeps every station. The result replaces the adapter's filtered list.
 */
public final class SmartStationFilter extends Filter {
    public final SmartStationAdapter adapter;

    public SmartStationFilter(SmartStationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String searchWord = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
        ArrayList<Object> matches = new ArrayList<>();
        for (Object item : adapter.stationList) {
            ActiveStationModel station = (ActiveStationModel) item;
            String description = station.getDescription();
            if (searchWord.isEmpty()
                    || (description != null && description.toLowerCase(Locale.getDefault()).contains(searchWord))
                    || String.valueOf(station.getStationId()).contains(searchWord)) {
                matches.add(station);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredStations.clear();
        if (results.values != null) {
            adapter.filteredStations.addAll((ArrayList<?>) results.values);
        }
        adapter.notifyDataSetChanged();
    }
}
