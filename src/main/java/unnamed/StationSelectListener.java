package unnamed;

/**
 * The trip station list's listener: the list's fragment (the current-location row starts its
 * location lookup) and the station the user picked from the list.
 */
public interface StationSelectListener {
    TripStationListFragment getFragment();

    void onItemSelected(Object station);
}
