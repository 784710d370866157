/*
 * Suspends to fetch one result from the controller's data source.
 */
package unnamed

class SuspendDataLoader(private val source: LinkEventController){
    suspend fun load(): Any? {
        return source.getDataSource().fetch()
    }
}
