/*
 * Pools subscriber slots in an array guarded by this object's monitor. allocateSlot hands out a
 * slot and counts a subscriber. freeSlot must later receive that slot to uncount it and resume the
 * continuations it held. Subclasses supply slot and array creation.
 */
package unnamed

abstract class SharedFlowSlots {
    var slots: Array<SharedFlowSlot?>? = null
    var numSubscribers = 0
    var nextIndex = 0

    abstract fun createSlot(): SharedFlowSlot

    abstract fun createSlotArray(): Array<SharedFlowSlot?>

    fun allocateSlot(): SharedFlowSlot {
        return synchronized(this) {
            var currentArr = slots
            if (currentArr == null) {
                currentArr = createSlotArray()
                slots = currentArr
            } else if (numSubscribers >= currentArr.size) {
                currentArr = java.util.Arrays.copyOf(currentArr, currentArr.size * 2)
                slots = currentArr
            }

            var index = nextIndex
            var slot: SharedFlowSlot

            // Scans circularly from nextIndex, creating slots lazily, until one accepts
            // tryAllocate. nextIndex then points just past that slot.
            while (true) {
                val s: SharedFlowSlot? = currentArr[index]
                slot = if (s == null) {
                    createSlot().also { currentArr[index] = it }
                } else {
                    s
                }
                index++
                if (index >= currentArr.size) {
                    index = 0
                }
                if (slot.tryAllocate(this)) {
                    break
                }
            }

            nextIndex = index
            numSubscribers++
            slot
        }
    }

    fun freeSlot(slot: SharedFlowSlot) {
        val toResume = synchronized(this) {
            numSubscribers--
            if (numSubscribers == 0) {
                nextIndex = 0
            }
            // Continuations are gathered under the lock but resumed after it, so resumed code
            // never runs while this monitor is held.
            slot.takeContinuations(this)
        }

        for (cont in toResume) {
            cont?.resumeWith(Result.success(Unit))
        }
    }
}
