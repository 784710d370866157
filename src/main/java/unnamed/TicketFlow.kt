package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The stored NFC tickets, read again from the database on every sync signal of [repository]
 * (read on the IO dispatcher, as Room requires off the main thread).
 */
fun TicketFlow(repository: NfcTicketSyncRepository): Flow<List<NfcTicketModel>> =
    repository.syncChannel.map { repository.loadActiveTickets() }.flowOn(Dispatchers.IO)
