package com.evsaro.userlogger.data.database

import androidx.room.RoomDatabase

/**
 * The user-log database (log_table, version 1). LogDatabase_Impl is its implementation; Room finds
 * it by name.
 */
internal abstract class LogDatabase : RoomDatabase() {

    abstract fun logDao(): LogDao
}
