package unnamed

/** Where a drawer menu entry leads; NavMenuHandler opens the screen or runs the action. */
sealed class NavDestination {
    object NearTopUp : NavDestination()
    object LostAndFound : NavDestination()
    object DevTools : NavDestination()
    object ContactFeedback : NavDestination()
    object Favourites : NavDestination()
    object Faq : NavDestination()
    object AboutUs : NavDestination()
    object Profile : NavDestination()
    object Login : NavDestination()
    object Logout : NavDestination()
    object CardApplication : NavDestination()
}
