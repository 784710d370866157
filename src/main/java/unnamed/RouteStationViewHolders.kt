package unnamed

/** The rows of RouteStationListAdapter, one per layout: the first station, middle rows on either side, and the last row on either side. */
class FirstStationViewHolder(val binding: ItemRouteStationFirstTopBinding) : BaseViewHolder(binding.root)

class LeftSideViewHolder(val binding: ItemRouteStationLeftSideBinding) : BaseViewHolder(binding.root)

class RightSideViewHolder(val binding: ItemRouteStationRightSideBinding) : BaseViewHolder(binding.root)

class LeftBottomViewHolder(val binding: ItemRouteStationBottomLeftSideBinding) : BaseViewHolder(binding.root)

class RightBottomViewHolder(val binding: ItemRouteStationBottomRightSideBinding) : BaseViewHolder(binding.root)
