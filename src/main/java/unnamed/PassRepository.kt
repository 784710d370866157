package unnamed

/**
 * The name the sell-virtual-card ViewModel gives the virtual-card profile repository the DI
 * component hands it ([ProfileRepository]).
 */
typealias PassRepository = ProfileRepository
