package unnamed

// The roles the list screens take on towards their lists. The screens and their lists call no
// members through these types, so the interfaces declare none.

/** The favourite routes page (FavouriteRoutesFragment) as told of changes to the favourite routes. */
interface OnFavouritesChangedListener

/** The favourite routes page (FavouriteRoutesFragment) as the host of its route rows. */
interface FavouritesCallback

/** The favourite stations page (FavouritesFragment) as the host of its station rows. */
interface FavouriteStationsCallback

/** The favourite stations page (FavouritesFragment) as told of changes to the favourite stations. */
interface FavouriteStationsListener

/** The smart stations list (SmartStationsFragment) as the host of its station items. */
interface SmartStationItemListener

/** The route and station search screen (SelectableListActivity) as the host of its list. */
interface SelectableListHost
