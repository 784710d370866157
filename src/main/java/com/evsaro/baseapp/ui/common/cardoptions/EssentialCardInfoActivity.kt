package com.evsaro.baseapp.ui.common.cardoptions

import android.app.Activity
import android.os.Bundle
import com.evsaro.baseapp.data.models.cards.UserCardModel
import unnamed.ActivityEssentialCardInfoBinding
import unnamed.BaseActivity
import unnamed.formatCurrency
import unnamed.getParcelableCompat

/**
 * The card's essential info, opened by the card options screen's Next button for result 2467. The
 * card (UserCardModel) comes under an extra whose key is the card's own mifareId.
 */
class EssentialCardInfoActivity : BaseActivity() {

    private val binding by lazy { ActivityEssentialCardInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val key = intent.extras?.keySet()?.firstOrNull()
        val card = key?.let { intent.getParcelableCompat(it, UserCardModel::class.java) }
        if (card == null) {
            finish()
            return
        }
        binding.cardNumber.text = card.mifareId
        binding.cardName.text = card.name
        binding.cardType.text = card.cardType
        binding.balance.text = card.currentAmount.formatCurrency()
        binding.closeButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
