/*
 * Saves the transaction through the service's repository, then takes the repository's current
 * transaction, if there is one, and processes it with its own id. The passViewModel cast fails
 * unless it is a VirtualCardRepository.
 */
package unnamed

class VirtualCardSaveJob(val viewModel: VirtualCardApduService, val transaction: VirtualCardTransaction) {

    suspend fun invokeSuspend() {
        (viewModel.passViewModel as VirtualCardRepository).getTransactions().save(transaction)
        emptyArray<JobElement>().awaitAll()
        val repository = viewModel.passViewModel as VirtualCardRepository
        val currentTransaction = repository.getTransactions().current()
        if (currentTransaction != null) {
            repository.processTransaction(currentTransaction, currentTransaction.id)
        }
    }
}
