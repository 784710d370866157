package unnamed

/**
 * The name some ViewModels give the [CardInfoRepository] implementation the DI component hands
 * them ([ApiRepository2]).
 */
typealias CardInfoRepositoryImpl = ApiRepository2
