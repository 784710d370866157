package unnamed

/** Runs when the second virtual-card fragment's shimmer has faded out (kind 2): its list fades in. */
class ShimmerViewBinder(private val binding: FragmentDealerCenterListBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) binding.recyclerView.fadeIn()
    }
}
