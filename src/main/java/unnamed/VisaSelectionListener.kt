package unnamed

import com.evsaro.baseapp.data.models.visa.VisaDetails

/** Told the visa details the user chose to pay (card options and balance transactions screens). */
interface VisaSelectionListener {
    fun onVisaDetailsSelected(visaDetails: VisaDetails)
}
