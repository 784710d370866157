package unnamed

/**
 * The name that most ViewModels and screens give [CardImageResolver] (the app's card images and
 * its coroutine contexts; the DI component hands it to every ViewModel under that name).
 */
typealias LogContext = CardImageResolver
