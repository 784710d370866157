package unnamed

/** The screen that opened LoginRequiredDialogFragment (a BaseActivity), which the dialog's buttons act on. */
interface LoginDialogListener
