/*
 * Checks the app's Room database against real SQLite files under Robolectric. The first test
 * stores start popups, deletes one through the DAO's shared delete statement, closes the database
 * and reopens the same file, then runs the schema validation on it. The second test builds a file
 * by hand whose table layout differs, and expects Room to refuse to open it.
 */
package com.evsaro.baseapp.data.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DatabaseSchemaDelegate
import unnamed.StartPopUpResult

@RunWith(RobolectricTestRunner::class)
class ApplicationDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Main-thread queries are allowed because the tests call the DAO directly on the test thread.
     */
    private fun open(name: String): ApplicationDatabase =
        Room.databaseBuilder(context, ApplicationDatabase::class.java, name).allowMainThreadQueries().build()

    /**
     * Only the id and the popupId differ between popups, so two calls with the same arguments
     * build equal values for the list assertions.
     */
    private fun popup(id: Int, popupId: String) =
        StartPopUpResult(id, popupId, "INFO", "title $id", "body", null, "https://127.0.0.1/i.png", null, true)

    @Test
    fun startPopupsAreStoredReadNewestFirstDeletedAndKeptAcrossReopening() {
        val db = open("app.db")
        val dao = db.fifthDao()
        dao.add(popup(1, "p-1"))
        dao.add(popup(2, "p-2"))
        // getAll gives only the newest popup: after popups 1 and 2 are added it lists just 2, and
        // once 2 is deleted it lists 1.
        assertEquals(listOf(popup(2, "p-2")), dao.getAll())

        // The dismiss path of the home screen: the shared delete statement, bound to the popup id.
        val statement = dao.deleteStatement.acquire()
        // SQLite placeholders count from 1; "p-2" is the popupId, not the row id.
        statement.bindString(1, "p-2")
        // One row is deleted, so the count is 1; a popupId that matched nothing would give 0.
        assertEquals(1, statement.executeUpdateDelete())
        // The statement is handed back so the DAO can acquire it again.
        dao.deleteStatement.release(statement)
        assertEquals(listOf(popup(1, "p-1")), dao.getAll())
        // Closing first makes the next open a fresh instance on the same file, so the data has to
        // come from disk.
        db.close()

        // Reopening checks the stored identity hash; the tables it created pass the validation.
        val reopened = open("app.db")
        assertEquals("p-1", reopened.fifthDao().getAll().single().popupId)
        // The validation result carries expectedFoundMsg, which the assertion prints if the check
        // fails.
        val result = DatabaseSchemaDelegate(reopened, 24, 0).onValidateSchema(reopened.openHelper.writableDatabase)
        assertTrue(result.expectedFoundMsg, result.isValid)
        reopened.close()
    }

    @Test
    fun aTableOfAnotherLayoutIsRejectedWithItsExpectedAndFoundSchema() {
        // A database file made outside Room, whose QueryHistory lacks the city column.
        val file = context.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }
        // use closes the raw SQLite handle before Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE QueryHistory (`query` TEXT NOT NULL, PRIMARY KEY(`query`))")
        }
        val db = open("old.db")
        // The validation only runs when the database is first opened, so getting the writable
        // database is what fails; runCatching catches that failure.
        val error = runCatching { db.openHelper.writableDatabase }.exceptionOrNull()
        db.close()
        assertTrue(error.toString(), error is IllegalStateException)
        // Room's message names the table and its entity class, then gives the expected schema,
        // which makes a mismatch easy to find.
        assertTrue(error!!.message!!.contains("QueryHistory(com.evsaro.baseapp.data.models.history.QueryHistory).\n Expected:\n"))
    }
}
