/*
 * Collects planResponse, showing the data on success and passing the fault on otherwise.
 * collectLatest cancels unfinished handling when a newer result arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

private suspend fun SelectPlanFragment.collectTripPlanner() {
    ReadOnlyFlow(viewModel.planResponse).collectLatest { result ->
        if (result.isSuccess) {
            displaySuccess(result.data!!)
        } else {
            handleFailure(result.fault!!)
        }
    }
}
