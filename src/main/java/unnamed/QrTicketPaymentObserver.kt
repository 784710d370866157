package unnamed

/** The QR ticket payment screen's reading of its view model's events (kind 1 of QrTicketTypesCollector). */
typealias QrTicketPaymentObserver = QrTicketTypesCollector
