package unnamed

/** One row of the developer-tools menu: the tool's name as the row shows it. */
class DeveloperToolMenuItem(@JvmField val name: String)
