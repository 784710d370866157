package unnamed

/**
 * The app's features, each switched on by a menu item with this transaction code (MenuItem2.tranCd)
 * in the city's application menu.
 */
enum class FeatureType(val code: String) {
    LOAD_BALANCE("tSanalKart"),
    ENDLESS_CARD("tBitmeyenKart"),
    NEAR_TOPUP("tNearTopUp"),
    VIRTUAL_CARD("tVirtualCard"),
    VISA("tVisa"),
    SUBSCRIPTION("tSubscription"),
    CUSTOMER_PRESENTED_QR("tCustomerPresentedQr"),
    TRIP_PLANNER("tTripPlanner"),
    TRIP_PLANNER_EN("tTripPlannerEn"),
    LOST_AND_FOUND("tLostAndFound"),
    REPORT_ISSUE("tReportIssue"),
    GUEST_LOAD_BALANCE("tGuestLoadBalance"),
    GUEST_VISA("tGuestVisa"),
    GUEST_SUBSCRIPTION("tGuestSubscription"),
    GUEST_NEAR_TOPUP("tGuestNearTopUp")
}
