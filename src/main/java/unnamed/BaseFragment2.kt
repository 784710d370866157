package unnamed

/** Base of the form fragments (card application, change phone, forgot password, feedback). */
abstract class BaseFragment2 : BaseFragment()
