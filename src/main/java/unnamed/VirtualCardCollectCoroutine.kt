package unnamed

/**
 * Collects the flow of the virtual card controller.
 */
private suspend fun VirtualCardCollectCoroutine(activity: VirtualCardHost) {
    // Throws ClassCastException unless the controller is a VirtualCardRepository.
    val sessionHelper = activity.virtualCardController as VirtualCardRepository

    sessionHelper.flow.collect(VirtualCardCollector2(activity, 3))
}
