/*
 * Fetches the user's cards, writes them as Gson JSON into the data map under "data_user_cards",
 * then syncs that map on the main dispatcher.
 */
package unnamed

import com.evsaro.baseapp.watch.WatchDataService
import com.google.gson.Gson
import kotlinx.coroutines.withContext

suspend fun WatchUserCardsSyncLambda(service: WatchDataService, cache: DataMapBuilder, cardsState: WearRequest) {
    // An error, a null list and an empty list all store an empty string, so the receiving side
    // cannot tell them apart.
    when (val result = service.cardsRepository.getUserCardList()) {
        is ErrorResult3 -> cache.put("data_user_cards", "")
        is Success -> {
            val cards = result.data as List<*>?
            if (cards.isNullOrEmpty()) {
                cache.put("data_user_cards", "")
            } else {
                val json = Gson().toJson(cards.toList())
                cache.put("data_user_cards", json)
            }
        }
    }

    // Runs the sync on the main immediate dispatcher, and only after the cache entry has been
    // written.
    withContext(service.dispatchersWrapper.mainImmediateCoroutineContext) {
        service.syncUserCards(cache, cardsState)
    }
}
