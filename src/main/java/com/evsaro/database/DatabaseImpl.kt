package com.evsaro.database

import androidx.room.RoomDatabase
import unnamed.BusMarkerInfoWindowBinding
import unnamed.VirtualCardDao

/**
 * Room generates the implementation; each abstract getter returns a DAO.
 */
abstract class DatabaseImpl : RoomDatabase() {

    abstract fun getSyncDao(): VirtualCardDao

    abstract fun getRecordDao(): BusMarkerInfoWindowBinding

    companion object {
        /** The one instance per process; BaseApplication builds it once and stores it here. */
        @JvmField
        var database: DatabaseImpl? = null
    }
}
