package unnamed

/**
 * What the endless card confirmation sheet (RecurringInstructionDialog) was opened with: the
 * screen that answers it and the card's balance, the top-up sum, the tariff and the company.
 */
class SheetBinding(
    val instructionListener: Any,
    val currentBalance: Int,
    val sum: Int,
    val tariffValue: Double,
    val transportCompanyId: String,
)
