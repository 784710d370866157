/*
 * Renders a physical card detail state stream into the screen's views while STARTED. A ready state
 * fills the text fields, sets up the masked card number and rebuilds the quantity spinner. A
 * system message shows a dialog, and completion closes the screen.
 */
package unnamed

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailActivity
import kotlinx.coroutines.launch

private suspend fun PhysicalCardDetailActivity.collectDetailState() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.detailState.collect { state ->
                when (state) {
                    is PhysicalCardDetailUiState.Ready -> {
                        val model = state.model
                        // Null text fields show a dash instead of empty text.
                        binding.cardIdentifier.text = model.cardIdentifier ?: "-"
                        binding.balance.text = formatMoneyDefault(model.balance)
                        binding.cardStatus.text = model.status ?: "-"
                        binding.expireDate.text = model.expireDate ?: "-"

                        val maskedPan = MembershipCardDetailParser.formatMaskedPan(model.fullCardNumber)
                        binding.cardNumber.text = maskedPan.displayValue
                        binding.cardNumber.short = maskedPan.isShort
                        // Passing null clears any listener set by an earlier state, so copying
                        // works only while the masked value is copyable.
                        binding.cardNumber.setOnClickListener(
                            if (maskedPan.hasCopyableValue) {
                                View.OnClickListener { onCopyCardNumberClicked() }
                            } else {
                                null
                            },
                        )

                        // A new adapter is built on each ready state, and an empty option list
                        // falls back to the single choice 1.
                        ArrayAdapter(
                            this@collectDetailState,
                            android.R.layout.simple_spinner_dropdown_item,
                            model.quantityOptions.ifEmpty { listOf("1") },
                        ).also { adapter ->
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.orderQuantitySpinner.adapter = adapter
                        }

                        // indexOf returns -1 when the selected quantity is not listed, and that
                        // maps to position 0. With options 1, 2 and 3, selecting 2 gives 1, while
                        // 5 gives 0.
                        val selectedPosition = model.quantityOptions.indexOf(model.selectedQuantity).takeIf { it >= 0 } ?: 0
                        binding.orderQuantitySpinner.setSelection(selectedPosition)
                    }

                    is PhysicalCardDetailUiState.SystemMessage -> showSystemMessageDialog(state.message)
                    PhysicalCardDetailUiState.Completed -> finish()
                }
            }
        }
    }
}
