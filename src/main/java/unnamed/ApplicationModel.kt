package unnamed

/**
 * The "ApplicationModel" object of a created card application (CreateCardApplicationResult).
 * No caller reads its fields.
 */
class ApplicationModel
