package unnamed

/** The tab screens' pager adapter: one page per fragment (the same class as the QR screen's). */
typealias TabPagerAdapter = QrPagerAdapter
