/*
 * Forwards the object to the source's errorHandler, which sends it to the given target.
 */
package unnamed

suspend fun PayloadSender(sharedCollectorEnclosingClass: ScopedFlowSource, flowCollector: PayloadTarget, obj: Any?) {
    sharedCollectorEnclosingClass.errorHandler.send(flowCollector, obj)
}
