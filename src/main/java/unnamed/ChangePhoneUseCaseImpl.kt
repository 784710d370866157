package unnamed

/**
 * The name some ViewModels give the [ChangePhoneUseCase] implementation the DI component hands
 * them ([AuthRepository]).
 */
typealias ChangePhoneUseCaseImpl = AuthRepository
