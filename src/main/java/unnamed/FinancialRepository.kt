package unnamed

/**
 * The name the financial transactions ViewModel gives the repository the DI component hands it
 * ([ApiRepository2], a [FinancialRepositoryContract]).
 */
typealias FinancialRepository = ApiRepository2
