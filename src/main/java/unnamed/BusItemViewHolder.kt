package unnamed

/** BusViewPagerAdapter's holder for an unselected bus card (item_viewpager_bus). */
class BusItemViewHolder(val binding: ItemViewpagerBusBinding) : BaseViewHolder(binding.root)
