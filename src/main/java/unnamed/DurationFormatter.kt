package unnamed

/** The QR ticket detail's date formatting: the backend dates as [DateFormatter] shows them. */
typealias DurationFormatter = DateFormatter
