/*
 * Collects view states for one of three screens, chosen by screenIndex, and applies them to that
 * screen's UI. Index 0 drives an update-verification activity, while indices 1 and 2 drive two
 * transaction list fragments; owner is cast to the screen's class, so index and owner must match
 * or the cast throws. Loading states toggle progress or shimmer animations, and data states show
 * error dialogs, finish the activity with a result, or fill and replace the transaction list's
 * adapter.
 */
package unnamed

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationActivity
import com.evsaro.coreapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.FlowCollector

class ScreenStateCollector(val owner: Any, val screenIndex: Int) :
    FlowCollector<Any?> {

    /**
     * Indices 0 to 2 carry ViewState. Any other index was the Firebase Sessions datastore's own
     * collector (it stored each emitted session as the datastore's current session); its types are
     * internal to the library, which runs that collector itself, and no screen uses such an index.
     */
    override suspend fun emit(data: Any?) {
        // Each supported index casts the emitted value to ViewState before handing it on, so a
        // non-ViewState emission throws here.
        when (this.screenIndex) {
            0 -> handleUiState(data as ViewState)
            1 -> handleUiState(data as ViewState)
            2 -> handleUiState(data as ViewState)
            else -> Unit
        }
    }

    /**
     * Dispatches on screenIndex again: 0 and 1 have their own branches, and every other index,
     * including 2, uses the last one.
     */
    suspend fun handleUiState(viewState: ViewState) {
        when (this.screenIndex) {
            0 -> {
                val verificationActivity = this.owner as UpdateVerificationActivity
                if (viewState is LoadingState) {
                    verificationActivity.toggleProgress(viewState.isLoading)
                } else if (viewState is DataState<*>) {
                    // A null data value matches no branch below and changes nothing.
                    val state2 = viewState.data as VerificationState?
                    if (state2 is VerificationErrorState) {
                        val title = verificationActivity.getString(R.string.error)
                        BaseActivity.showErrorDialogWithCallback(
                            verificationActivity,
                            title,
                            state2.message,
                            VerificationViewBinder(verificationActivity, 1)
                        )
                    } else if (state2 is VerificationSuccessState) {
                        val intent = Intent()
                        intent.putExtra(
                            "result_intent_is_update_verification_success",
                            true
                        )
                        // -1 is Activity.RESULT_OK; it is set together with the boolean extra
                        // before finish() so the calling screen receives both.
                        verificationActivity.setResult(-1, intent)
                        verificationActivity.finish()
                    } else if (state2 is VerificationFailureState) {
                        val title = verificationActivity.getString(R.string.error)
                        // The failure message may be null and is then shown as an empty string.
                        verificationActivity.showDialogWithCancel(
                            title,
                            state2.message.orEmpty(),
                            DialogStyle.ERROR
                        )
                    }
                }
            }

            1 -> {
                val transactionCardFragment = this.owner as VirtualTranCardFragment
                if (viewState is LoadingState) {
                    val state = viewState.isLoading
                    // binding must be non-null whenever these states arrive; the !! throws
                    // otherwise.
                    val binding = transactionCardFragment.binding!!
                    // Loading end stops the shimmer and fades it out; loading start restarts it
                    // and fades the list out instead, each fade reporting to a
                    // TransactionsLayoutCallback mode.
                    if (!state) {
                        (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                        (binding.shimmerLayout as ShimmerFrameLayout).fadeOut(
                            TransactionsLayoutCallback(binding, 0)
                        )
                    } else {
                        (binding.shimmerLayout as ShimmerFrameLayout).startShimmer()
                        (binding.transactionsList as RecyclerView).fadeOut(
                            TransactionsLayoutCallback(binding, 1)
                        )
                    }
                } else if (viewState is DataState<*>) {
                    val state2 = viewState.data as TransactionsState?
                    if (state2 is TransactionListNotFetch) {
                        val baseActivity = transactionCardFragment.requireBaseActivity()
                        val title = transactionCardFragment.getString(R.string.error)
                        baseActivity.showDialogWithCancel(
                            title,
                            state2.message,
                            DialogAction.DISMISS
                        )
                        transactionCardFragment.hideShimmer()
                    } else if (state2 == ObjectSingleton.INSTANCE) {
                        transactionCardFragment.hideShimmer()
                    } else if (state2 is TransactionsLoaded) {
                        val itemList: List<Any?> = state2.itemList
                        val binding2 = transactionCardFragment.binding!!
                        val transactionsList = binding2.transactionsList as RecyclerView
                        // Each loaded list installs a fresh layout manager and a new adapter over
                        // a copy of the items, replacing any earlier contents.
                        transactionsList.layoutManager = LinearLayoutManager(transactionsList.context)
                        transactionsList.adapter =
                            VirtualTransactionAdapter(ArrayList(itemList))
                    } else if (state2 is TransactionsEmptyList) {
                        val itemList2: List<Any?> = state2.data
                        // An empty list fades the list out with TransactionViewBinder mode 21; a
                        // non-empty one replaces the adapter's items in place.
                        if (itemList2.isEmpty()) {
                            val binding3 = transactionCardFragment.binding!!
                            (binding3.transactionsList as RecyclerView).fadeOut(
                                TransactionViewBinder(transactionCardFragment, 21)
                            )
                        } else {
                            val binding3 = transactionCardFragment.binding!!
                            // Requires an adapter set by an earlier TransactionsLoaded state;
                            // otherwise this cast throws.
                            val adapter =
                                (binding3.transactionsList as RecyclerView).adapter as VirtualTransactionAdapter
                            val delegate = adapter.transactions
                            // The old size is captured before clear() so the removal notice covers
                            // every old row; e.g. 5 old and 3 new items give removed(0, 5) then
                            // inserted(0, 3).
                            val itemCount = delegate.size
                            delegate.clear()
                            adapter.notifyItemRangeRemoved(0, itemCount)
                            delegate.addAll(itemList2)
                            adapter.notifyItemRangeInserted(0, delegate.size)
                            // After the swap, the not-available icon and text are shown and the
                            // list itself is hidden.
                            ViewUtils.show(binding3.iconTransactionNotAvailable as AppCompatImageView)
                            ViewUtils.show(binding3.transactionDataNotAvailable as MaterialTextView)
                            ViewUtils.hide(binding3.transactionsList as RecyclerView)
                        }
                    }
                }
            }

            else -> {
                // Reached for index 2 and for any other index passed to handleUiState.
                val transactionCardFragment2 = this.owner as VirtualTranCardFragment2
                if (viewState is LoadingState) {
                    val state8 = viewState.isLoading
                    val binding = transactionCardFragment2.binding!!
                    // Only the end of loading is handled here, fading the shimmer out; a true
                    // loading flag does nothing.
                    if (!state8) {
                        (binding.shimmerLayout as ShimmerFrameLayout).fadeOut(
                            ShimmerViewBinder(binding, 2)
                        )
                    }
                } else if (viewState is DataState<*>) {
                    val state2 = viewState.data as TransactionsState?
                    if (state2 is TransactionListNotFetch) {
                        val baseActivity = transactionCardFragment2.requireBaseActivity()
                        val title = transactionCardFragment2.getString(R.string.error)
                        baseActivity.showDialogWithCancel(
                            title,
                            state2.message,
                            DialogAction.DISMISS
                        )
                        // Errors and the ObjectSingleton.INSTANCE state end loading through
                        // hideLoading instead of hideShimmer.
                        transactionCardFragment2.hideLoading()
                    } else if (state2 == ObjectSingleton.INSTANCE) {
                        transactionCardFragment2.hideLoading()
                    } else if (state2 is TransactionsLoaded) {
                        val itemList3: List<Any?> = state2.itemList
                        // An empty loaded list leaves the current adapter in place.
                        if (!itemList3.isEmpty()) {
                            // The items are copied into a new ArrayList, so the adapter does not
                            // share the state's list.
                            val transactions = ArrayList<Any?>()
                            transactions.addAll(itemList3)
                            val binding4 = transactionCardFragment2.binding!!
                            val recyclerView = binding4.recyclerView as RecyclerView
                            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                            recyclerView.adapter =
                                VirtualTransactionAdapter(transactions)
                        }
                    } else if (state2 is TransactionsEmptyList) {
                        // An empty-list state is ignored on this screen.
                        return
                    }
                }
            }
        }
    }
}
