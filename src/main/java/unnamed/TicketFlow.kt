package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

/**
 * The stored NFC tickets, read from the database once the collector is subscribed (so a sync that
 * ended before is not missed) and again on every sync signal of [repository] (read on the IO
 * dispatcher, as Room requires off the main thread).
 */
fun TicketFlow(repository: NfcTicketSyncRepository): Flow<List<NfcTicketModel>> =
    repository.syncChannel.onSubscription { emit(Unit) }.map { repository.loadActiveTickets() }.flowOn(Dispatchers.IO)
