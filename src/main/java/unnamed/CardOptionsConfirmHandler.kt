package unnamed

import android.os.Parcelable

/**
 * The card name dialog's listener (ScreenViewDialogFragment.listener) on a card options screen:
 * [kind] 0 renames [card] on the common screen (a UserCardModel), any other kind on the virtual
 * one (a UserCardListModel). Its confirm and cancel are CardNameConfirmClickListener's kinds 0
 * and 1, which read the name from the dialog and close [dialog].
 */
class CardOptionsConfirmHandler(
    @JvmField val activity: BaseActivity,
    @JvmField val card: Parcelable,
    @JvmField val dialog: ScreenViewDialogFragment,
    @JvmField val kind: Int
) : DialogActionListener {
    override fun onConfirmed() = CardNameConfirmClickListener(dialog, 0).onClick(null)

    override fun onDimissed() = CardNameConfirmClickListener(dialog, 1).onClick(null)
}
