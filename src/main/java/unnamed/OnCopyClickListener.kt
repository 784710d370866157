package unnamed

/** Told when the user taps the copy control of a card view (VirtualCardDetailed): the card id it shows. */
fun interface OnCopyClickListener {
    fun onCopyClick(cardId: String)
}
