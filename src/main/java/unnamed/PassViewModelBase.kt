package unnamed

/**
 * The virtual-card pass controller that screens, the watch service and the HCE service are given:
 * the virtual-card repository (the application component hands out one VirtualCardService).
 */
typealias PassViewModelBase = VirtualCardRepository
