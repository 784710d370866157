package unnamed

/** Marks the app's dialog fragments (BaseDialogFragment). */
interface DialogComponent
