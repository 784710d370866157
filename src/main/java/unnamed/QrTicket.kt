package unnamed

/**
 * A QR ticket of the user, as the ticket lists (Qr/GetListUserQr, Qr/GetListUserUsedQr) and
 * the ticket detail read it: the backend's QrTicketModel.
 */
typealias QrTicket = QrTicketModel
