package unnamed

/** BusViewPagerAdapter's holder for the selected bus card (item_viewpager_bus_selected). */
class BusSelectedViewHolder(val binding: ItemViewpagerBusSelectedBinding) : BaseViewHolder(binding.root)
