package unnamed

/**
 * The name several ViewModels give the API repository that the DI component hands them
 * ([ApiRepository2], from getApiRepository or built over the AppApiService).
 */
typealias ChangePhoneRepository = ApiRepository2
