package unnamed

/** A card known only by its Mifare id; an issue reported for it sends that id. */
class CardMifareModel(val mifareId: String?)
