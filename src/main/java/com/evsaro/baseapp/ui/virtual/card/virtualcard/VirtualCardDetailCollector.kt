/*
 * Activity that collects its view model's state stream and turns each state into UI: a
 * CanSellState with canSell true reveals the sell button, and a SellState shows a short toast
 * telling whether the sale went through.
 */
package com.evsaro.baseapp.ui.virtual.card.virtualcard

import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.CanSellState
import unnamed.SellState

@AndroidEntryPoint
class VirtualCardDetailCollector : AppCompatActivity() {

    val viewModel: VirtualCardDetailViewModel by viewModels()

    private fun collectVirtualCardDetail() {
        // lifecycleScope cancels this collection only when the activity is destroyed, so it keeps
        // running while the activity is stopped.
        lifecycleScope.launch {
            viewModel.state.collect {
                // Any other state type matches neither branch and is ignored.
                when (it) {
                    is CanSellState -> {
                        if (it.canSell) showSellButton()
                    }
                    is SellState -> {
                        when (it.isSold) {
                            true -> Toast.makeText(applicationContext, "Sold", Toast.LENGTH_SHORT).show()
                            else -> Toast.makeText(applicationContext, "Can not sold", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
