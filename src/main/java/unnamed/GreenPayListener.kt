package unnamed

/** The GreenPay screen as the operator list tells it the operator chosen. */
interface GreenPayListener {
    fun setOperatorLogo(operator: String)
}
