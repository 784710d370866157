package unnamed

/** A balance account of a card, as the virtual top-up screen lists them. */
class Account
