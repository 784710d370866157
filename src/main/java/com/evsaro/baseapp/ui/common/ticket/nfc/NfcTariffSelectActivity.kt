/*
 * Lets the user choose how many NFC tickets to buy for the current tariff and shows the resulting
 * amounts. It has its own NfcTicketViewModel, separate from the one in NfcTicketActivity, and
 * init() starts another ticket load. Whenever the tariff flow emits or the quantity changes,
 * calculateTotals recomputes the cent totals on the view model and the displayed money strings
 * from the quantity field's text.
 */
package com.evsaro.baseapp.ui.common.ticket.nfc

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evsaro.coreapp.R
import unnamed.BaseActivity
import unnamed.MathUtils
import unnamed.NfcTariffBinding
import unnamed.NfcTariffClickListener
import unnamed.NfcTariffSelectCollector2
import unnamed.NfcTariffModel

class NfcTariffSelectActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: NfcTicketViewModel by viewModels()
    val binding: NfcTariffBinding by lazy { NfcTariffBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.init()

        binding.confirmButton.setOnClickListener(NfcTariffClickListener(this, 1))
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener {
            // handle close event
            finish()
        }
        lifecycleScope.apply {
            // launchWhenStarted pauses these collectors while the activity is below STARTED, so
            // totals are not recomputed while it is hidden.
            launchWhenStarted {
                viewModel.tariffs.collect { tariff ->
                    if (tariff != null) {
                        calculateTotals(tariff, binding.quantity.text.toString().toInt())
                    }
                }
            }
            launchWhenStarted {
                viewModel.selectedTariff.collect { }
            }
            launchWhenStarted { NfcTariffSelectCollector2(this@NfcTariffSelectActivity)(this) }
            launchWhenStarted {
                viewModel.events.collect { }
            }
        }
    }

    // the quantity stays below quantityLimit and above zero
    fun adjustQuantity(quantityLimit: Float, increase: Boolean) {
        if (increase) {
            // toInt throws if the quantity field does not hold a plain integer.
            val quantity = binding.quantity.text.toString().toInt()
            val newQuantity = quantity + 1
            // The step is skipped only when the new quantity equals the limit: from 4 with a limit
            // of 5.0 the field stays at 4.
            if (newQuantity.toFloat() != quantityLimit) {

                binding.quantity.setText(newQuantity.toString())
                val tariff = viewModel.tariffs.value
                if (tariff != null) {
                    calculateTotals(tariff, newQuantity)
                }
            }
        } else {
            val quantity = binding.quantity.text.toString().toInt()
            val newQuantity = quantity - 1
            // Going down from 1 gives 0, which is skipped, so the field keeps 1.
            if (newQuantity != 0) {
                binding.quantity.setText(newQuantity.toString())
                val tariff = viewModel.tariffs.value
                if (tariff != null) {
                    calculateTotals(tariff, newQuantity)
                }
            }
        }
    }

    fun calculateTotals(tariff: NfcTariffModel, q: Int) {
        tariff.apply {
            // Nothing is updated when either price is null, so the previous totals and texts stay
            // as they were.
            if (commission != null && salesPrice != null) {
                commission?.let { c ->
                    salesPrice?.let { p ->
                        viewModel.taxTotal = MathUtils.toCents(p * q)
                        viewModel.baseTotal = MathUtils.toCents(c * q)
                        viewModel.grandTotal = MathUtils.toCents(c * q + p * q)
                        binding.baseAmount.text = MathUtils.formatMoney(c * q)
                        binding.total.text = MathUtils.formatMoney((c * q) + (p * q))
                    }
                }

            }
        }
    }
}
