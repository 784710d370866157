/*
 * Fragment base that, on pause, cancels every running animator held in its public animators list.
 */
package unnamed

import android.animation.ValueAnimator

abstract class AnimatorTrackingFragment : BaseFragment() {

    val animators = arrayListOf<ValueAnimator>()

    override fun onPause() {
        super.onPause()

        // Cancel all running animators
        val copy = arrayListOf<ValueAnimator>()
        // The loop walks a copy, so changes to animators made while cancelling cannot break the
        // iteration.
        copy.addAll(animators)

        for (ani in copy) {
            if (ani.isRunning) {
                ani.cancel()
            }
        }
    }
}
