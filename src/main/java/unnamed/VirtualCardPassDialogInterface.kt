package unnamed

/** Told when the user closes VirtualCardPassDialog, with the state it showed. */
interface VirtualCardPassDialogInterface {
    fun onVirtualCardDialogOkay(type: VirtualCardPassState)
}
