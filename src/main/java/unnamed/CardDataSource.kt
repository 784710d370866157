package unnamed

/**
 * The name the card screens' ViewModels give the API repository the DI component hands them
 * ([ApiRepository2]) when they read the user's cards and card options through it.
 */
typealias CardDataSource = ApiRepository2
