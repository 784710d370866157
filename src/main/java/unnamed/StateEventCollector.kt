/*
 * Passes a card event to the reader: write requests always go to processWrite, while read requests
 * depend on the reader's current state.
 */
package unnamed

/**
 * Okuma ve yazma isteklerini kart okuyucunun durumuna göre yönlendirir.
 */
internal suspend fun collectStateEvent(cardResult: CardReader, value: CardEvent) {
    when (value) {
        is ReadRequest -> {
            // A read starts from IdleState, or from ActiveReadState when it is the same instance
            // the request holds; ReadingState ignores the request and FailureState throws.
            when (val readValue = cardResult.stateFlow.value) {
                is ReadingState -> {}
                is ActiveReadState -> if (readValue === value.state) { cardResult.readCard() }
                IdleState -> cardResult.readCard()
                is FailureState -> throw IllegalStateException("Can't read in final state.")
            }
        }
        is WriteRequest -> cardResult.processWrite(value)
    }
}
