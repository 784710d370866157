package unnamed

/** Shows the chosen centre's delivery dates as they come (CardCenterScheduleCollector stage 1). */
suspend fun collectDates(fragment: CardDeliveryInfoFragment) {
    fragment.viewModel.deliveryDates.collect(CardCenterScheduleCollector(fragment, 1))
}

/** Shows the chosen date's delivery times as they come (CardCenterScheduleCollector stage 2). */
suspend fun collectTimes(fragment: CardDeliveryInfoFragment) {
    fragment.viewModel.deliveryTimes.collect(CardCenterScheduleCollector(fragment, 2))
}
