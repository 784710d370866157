/*
 * Holds the one Room database, named log_database; init must run before getDatabase, which
 * otherwise throws.
 */
package com.evsaro.userlogger.data.database

import android.content.Context
import androidx.room.Room

internal object LogDatabaseProvider {

    private const val DATABASE_NAME = "log_database"

    private var db: LogDatabase? = null

    /**
     * Each call builds a new database and replaces the stored reference.
     */
    fun init(context: Context) {
        db = Room.databaseBuilder(
            context,
            LogDatabase::class.java,
            DATABASE_NAME
        ).build() as LogDatabase
    }

    fun getDatabase(): LogDatabase {
        return db ?: throw IllegalStateException("Database is not initialized")
    }
}
