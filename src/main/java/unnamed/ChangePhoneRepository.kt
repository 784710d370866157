package unnamed

/** The name some ViewModels and helpers give [ApiRepository2] (the DI component passes that). */
typealias ChangePhoneRepository = ApiRepository2
