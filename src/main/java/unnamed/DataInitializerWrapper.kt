package unnamed

/**
 * Lets an initialization task replace the current data while initialization is still running.
 **/
internal class DataInitializerWrapper(
    private val updateLock: UpdateLock,
    private val initializer: DataInitializer,
    private val dataHolder: DetailHolder,
    private val migrationSink: CardReader
) {


    // Runs the transform under the lock and writes the result only when it differs from the current data.
    internal suspend fun updateData(data: DataUpdateInput): Any? {
        updateLock.lock()
        try {
            // Updates are rejected once initialization is complete. The finally block still
            // releases the lock.
            if (initializer.initialized) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after " +
                            "initialization is complete."
                )
            }

            val curData = dataHolder.value

            val transformedUserData = data.invoke(curData)

            // A result equal to the current data causes no write. The sink is written before the
            // holder, so a failing write leaves the holder unchanged.
            if (transformedUserData != dataHolder.value) {
                migrationSink.writeData(transformedUserData)
                dataHolder.value = transformedUserData
            }

            return dataHolder.value
        } finally {
            updateLock.unlock(null)
        }
    }
}
