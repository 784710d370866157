/*
 * Abstract Room database that exposes six accessor methods, each returning one data-access type; a
 * concrete subclass has to implement every one of them.
 */
package com.evsaro.baseapp.data.local.db

import androidx.room.RoomDatabase
import unnamed.AppMenuDao
import unnamed.BalanceRepository
import unnamed.Dispatcher
import unnamed.FavouriteStationsDao
import unnamed.QueryHistoryDao
import unnamed.StartPopupDao

abstract class ApplicationDatabase : RoomDatabase() {
    abstract fun firstDao(): AppMenuDao
    abstract fun secondDao(): Dispatcher
    abstract fun thirdDao(): FavouriteStationsDao
    abstract fun fourthDao(): BalanceRepository
    abstract fun fifthDao(): StartPopupDao
    abstract fun sixthDao(): QueryHistoryDao

}
