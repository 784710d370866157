package unnamed

/** A result the card query screen's event channel carries as DataState (CardQueryEventCollector). */
interface CardQueryEvent
