package unnamed

/** Told the amount the user picked or typed on the card load balance screen (as text, e.g. "50"). */
interface OnMoneySelectedListener {
    fun onMoneyChanged(money: String)
}
