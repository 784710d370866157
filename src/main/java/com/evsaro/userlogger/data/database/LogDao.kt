package com.evsaro.userlogger.data.database

import com.evsaro.userlogger.data.database.model.LogEntity

/**
 * Queries on log_table; LogDao_Impl runs them.
 */
internal interface LogDao {

    fun insertLog(log: LogEntity)

    fun deleteLog(log: LogEntity)

    /** Every stored log, oldest (lowest id) first. */
    fun getAll(): List<LogEntity>

    /** The oldest stored log. */
    fun getFirstLog(): LogEntity
}
