package unnamed

import com.evsaro.baseapp.data.models.visa.VisaDetails

/** The Visa check found the card a Visa card: its [visaDetails] to show. */
class VisaDetailsEvent(val visaDetails: VisaDetails)
