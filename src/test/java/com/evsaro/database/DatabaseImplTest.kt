/*
 * Exercises the sync DAO of the SQLCipher-encrypted Room database on a real file: tokens, the
 * virtual card row and its balance update, then a close and reopen. The reopen shows that rows
 * outlive the instance that wrote them when the same file name and key are used.
 * DatabaseSchemaDelegate then validates the stored schema against the entities.
 */
package com.evsaro.database

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.evsaro.virtualcard.models.VirtualCard
import net.sqlcipher.database.SupportFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DatabaseSchemaDelegate
import unnamed.VirtualCardToken

@RunWith(RobolectricTestRunner::class)
class DatabaseImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Built the way BaseApplication builds the virtual-card database. */
    private fun open(): DatabaseImpl =
        Room.databaseBuilder(context, DatabaseImpl::class.java, "AsisDbEncrypt.db")
            .openHelperFactory(SupportFactory("key".toByteArray()))
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()

    @Test
    fun tokensAreUsedOldestFirstAndTheCardBalanceIsUpdated() {
        val db = open()
        val dao = db.getSyncDao()
        dao.insertToken(VirtualCardToken(7, "t7", 1L, "2030-01-01T00:00:00.000", "h", null))
        dao.insertToken(VirtualCardToken(9, "t9", 2L, "2030-01-01T00:00:00.000", "h", "qr"))
        // While both tokens exist the first token is recId 7; once 7 is deleted, the next call
        // gives the recId 9 row, compared field by field through equals.
        assertEquals("t7", dao.getFirstToken()!!.token)
        dao.deleteByRecId(7)
        assertEquals(VirtualCardToken(9, "t9", 2L, "2030-01-01T00:00:00.000", "h", "qr"), dao.getFirstToken())

        dao.insertVirtualCard(VirtualCard("04A1", 3, 50.0, 99, 1, 1, 1, 10, 0, 0, 0L, 0L))
        // Placeholders: balance, cardCounter, paymentCounter, then the card's recId.
        dao.updateBalance(3, 42.5, 2, 5)
        val card = dao.getFirstVirtualCard()!!
        assertEquals(42.5, card.balance, 0.0)
        assertEquals(2, card.cardCounter)
        assertEquals(5, card.paymentCounter)
        // No transaction was ever inserted, so the latest-transaction query gives null.
        assertNull(dao.getLatestTransaction())
        db.close()

        val reopened = open()
        assertEquals("t9", reopened.getSyncDao().getFirstToken()!!.token)
        // The result's expectedFoundMsg serves as the assertion message, so a mismatch prints what
        // was expected and what was found.
        val result = DatabaseSchemaDelegate(reopened, 8, 1).onValidateSchema(reopened.openHelper.writableDatabase)
        assertTrue(result.expectedFoundMsg, result.isValid)
        reopened.close()
    }
}
