package unnamed

/** A state of the virtual card detail screen's card (posted on its cardState). */
abstract class VirtualCardDetailedState
