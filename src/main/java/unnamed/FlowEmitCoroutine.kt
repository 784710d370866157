/*
 * Pushes one trip into the repository's sync flow, suspending for as long as emit waits.
 */
package unnamed

suspend fun emitToSyncChannel(repository: NfcTicketSyncRepository, item: TripInfo) {
    repository.syncChannel.emit(item)
}
