package unnamed

/**
 * The name several classes give the virtual-card profile repository the DI component hands them
 * ([ProfileRepository]; a VirtualCardService).
 */
typealias PassViewModelBase = ProfileRepository
