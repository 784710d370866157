package unnamed

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A data store kept in one file, in the form of DataStore's single-process store (whose own
 * members are internal to the library): the states it sends downstream, its file, and the paths
 * of the files that every such store has open (CallbackAdapter 0 removes a store's path when its
 * updates end).
 */
interface FileBackedStore {
    val downstream: MutableStateFlow<Any?>

    fun file(): File

    companion object {
        @JvmField
        val activeFiles: MutableSet<String> = mutableSetOf()

        @JvmField
        val activeFilesLock = Any()
    }
}

/** The downstream state of a store whose updates ended with [error]. */
class Resource(val error: Throwable)
