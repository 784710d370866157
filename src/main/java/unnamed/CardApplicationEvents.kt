package unnamed

/** The card application form's steps: which tab to show, and an unknown delivery date. */
sealed class CardApplicationEvents {
    object TabZeroSelected : CardApplicationEvents()
    object TabOneSelected : CardApplicationEvents()
    object TabTwoSelected : CardApplicationEvents()
    object DateUnknown : CardApplicationEvents()
}

/** No delivery date was chosen for the card application. */
class DeliveryDateEmpty

/** The chosen delivery date has no free time. */
class NoTimeForDate
