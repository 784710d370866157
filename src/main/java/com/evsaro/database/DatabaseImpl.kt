package com.evsaro.database

import androidx.room.RoomDatabase
import unnamed.FormBinding
import unnamed.MoreTransactionFilterBinding

/**
 * Room generates the implementation; each abstract getter returns a DAO.
 */
abstract class DatabaseImpl : RoomDatabase() {

    abstract fun getSyncDao(): FormBinding

    abstract fun getRecordDao(): MoreTransactionFilterBinding
}
