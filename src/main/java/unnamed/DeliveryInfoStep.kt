package unnamed

/** The card application form's steps; finishing one opens the next tab. */
enum class DeliveryInfoStep(val nextTab: CardApplicationEvents) {
    PERSONAL_INFO(CardApplicationEvents.TabOneSelected),
    DELIVERY_INFO(CardApplicationEvents.TabTwoSelected)
}
