package unnamed

/** The name some ViewModels give their base class [BaseViewModel]. */
typealias ViewModelBase = BaseViewModel
