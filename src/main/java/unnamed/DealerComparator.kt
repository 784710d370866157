package unnamed

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel

/**
 * The order of the dealer centres that DealerCentersLoader sorts, nearest first by the distance it
 * has computed ([kind] 2 is that ordering, the only one asked for).
 */
class DealerComparator(private val kind: Int) : Comparator<DealerCenterModel> {
    override fun compare(a: DealerCenterModel, b: DealerCenterModel): Int = a.distance.compareTo(b.distance)
}
