/*
 * Suspending extension that hands occurrenceList and its receiver to emitList.
 */
package unnamed

suspend inline fun vq3<List<OccurrenceResult>>.ListCollectCoroutine(
    occurrenceList: List<OccurrenceResult>
) {
    v23.k.emitList(occurrenceList, this)
}
