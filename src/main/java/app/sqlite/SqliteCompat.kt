/*
 * Wraps SQLite platform calls that need API 16 as static helpers restricted to the library group.
 * They read and set write-ahead logging, run a raw query through a cursor factory with
 * cancellation, and delete a database file. Each method forwards directly to SQLiteDatabase or
 * SQLiteOpenHelper and holds no state.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import java.io.File
import kotlin.jvm.JvmStatic

@RequiresApi(api = 16)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object SqliteCompat {
    
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun isWriteAheadLoggingEnabled(sqLiteDatabase: SQLiteDatabase): Boolean {
        return sqLiteDatabase.isWriteAheadLoggingEnabled
    }
    
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun rawQueryWithFactory(
        sqLiteDatabase: SQLiteDatabase,
        sql: String,
        selectionArgs: Array<String>,
        editTable: String?,
        cancellationSignal: CancellationSignal,
        cursorFactory: SQLiteDatabase.CursorFactory
    ): Cursor {
        // The platform call takes the cursor factory first, so the arguments are reordered here; a
        // null editTable is passed on as an empty string.
        return sqLiteDatabase.rawQueryWithFactory(cursorFactory, sql, selectionArgs, editTable.orEmpty(), cancellationSignal)
    }
    
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setWriteAheadLoggingEnabled(sqLiteOpenHelper: SQLiteOpenHelper, enabled: Boolean) {
        sqLiteOpenHelper.setWriteAheadLoggingEnabled(enabled)
    }
    
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun deleteDatabase(file: File): Boolean {
        // The platform call also removes the database's journal and auxiliary files.
        return SQLiteDatabase.deleteDatabase(file)
    }
}
