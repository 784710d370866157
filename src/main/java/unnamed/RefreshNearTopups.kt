package unnamed

/** Asks the near top-up screen to read its card again (sent on NearTopupViewModel.tagEvents). */
object RefreshNearTopups
