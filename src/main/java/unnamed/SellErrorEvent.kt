package unnamed

/** Why the sale screen's card load failed (loadSellVirtualCards): [DEFAULT] for any failure. */
enum class SellErrorEvent { DEFAULT }
