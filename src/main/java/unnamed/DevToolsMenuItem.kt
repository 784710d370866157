package unnamed

/** One entry of the developer tools menu, shown by its name. */
class DevToolsMenuItem(@JvmField val name: String)
