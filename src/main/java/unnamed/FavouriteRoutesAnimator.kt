/*
 * After a half-second pause, nudges the first two rows of the favourite routes list vertically in
 * opposite directions and back. It looks up the holders at adapter positions 0 and 1 and animates
 * only when both are bound.
 */
package unnamed

import android.animation.ObjectAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FavouriteRoutesAnimator(
        private val fragment: FavouriteRoutesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking and is cancellable, so nothing below runs if the scope
        // is cancelled first.
        delay(500L)

        // Returns without animating if binding is null when the delay ends.
        (fragment.binding ?: return).favouriteRoutesRecycler
                .let {
                    // findViewHolderForAdapterPosition gives null for rows not currently bound,
                    // for example when the list has fewer than two items.
                    Pair(
                            it.findViewHolderForAdapterPosition(0),
                            it.findViewHolderForAdapterPosition(1)
                    )
                }
                .let { (favRoutePlannerMetaTagHolder, empty) ->
                    if (empty != null && favRoutePlannerMetaTagHolder != null) {
                        // Position 1 moves up by its own height and back: five evenly spaced
                        // keyframes over 2400 ms give four 600 ms segments, so it rises by 600 ms,
                        // returns by 1200 ms, then holds still.
                        ObjectAnimator
                                .ofFloat(
                                        empty.itemView,
                                        "translationY",
                                        0f, -empty.itemView.height.toFloat(),
                                        0f,
                                        0f,
                                        0f
                                )
                                .apply {
                                    duration = 2400L
                                }
                                .apply {
                                    start()
                                }
                        // Position 0 uses the same timing but moves down by its own height, so the
                        // two rows cross.
                        ObjectAnimator
                                .ofFloat(
                                        favRoutePlannerMetaTagHolder.itemView,
                                        "translationY",
                                        0f, favRoutePlannerMetaTagHolder.itemView.height.toFloat(),
                                        0f,
                                        0f,
                                        0f
                                )
                                .apply {
                                    duration = 2400L
                                }
                                .apply {
                                    start()
                                }
                    }
                }
    }
}
