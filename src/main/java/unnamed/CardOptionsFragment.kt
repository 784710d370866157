package unnamed

import androidx.fragment.app.Fragment

/**
 * A card-options screen hosted as a fragment, as StateCollector branch 4 drives it: it answers the
 * Visa dialog itself. No screen of the app is built on it yet.
 */
abstract class CardOptionsFragment : Fragment(), VisaDialogListener
