package unnamed

/** The pages of the QR screen's ViewPager2: the same one-page-per-fragment adapter as the planner's. */
typealias QrPagerAdapter = PlannerPagerAdapter
