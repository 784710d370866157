package unnamed

/** The rows of the smart station detail list (SmartStationAdapter2). */
class StationRouteViewHolder(val binding: ItemStationRouteBinding) : BaseViewHolder(binding.root)

class StationRemainingTimeViewHolder(val binding: ItemStationRemainingTimeBinding) : BaseViewHolder(binding.root)

class StationHeaderViewHolder(val binding: SmartStationHeaderBinding) : BaseViewHolder(binding.root)
