/*
 * Declares the database operations this package works against. These cover compiling statements,
 * transactions, raw and SupportSqliteQuery queries with optional cancellation, and updates. They
 * also cover status such as the path, the open state and the attached databases. Because the type
 * is Closeable, implementations are released with close.
 */
package app.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import android.util.Pair
import androidx.annotation.RequiresApi
import java.io.Closeable

interface SupportSqliteDatabase : Closeable {
    
    fun compileStatement(sql: String): AccountViewModel
    
    fun beginTransaction()
    
    fun endTransaction()
    
    fun setTransactionSuccessful()
    
    @Throws(SQLException::class)
    fun execSQL(sql: String)
    
    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<Any>?): Int
    
    @Throws(SQLException::class)
    fun execSQLWithArgs(sql: String, bindArgs: Array<Any>)
    
    fun rawQuery(query: String): Cursor
    
    /**
     * The query supplies its own arguments through bindTo, as BoundQuery does with its argument
     * array.
     */
    fun query(query: SupportSqliteQuery): Cursor
    
    @RequiresApi(api = 16)
    fun queryWithCancellation(query: SupportSqliteQuery, cancellationSignal: CancellationSignal?): Cursor
    
    val path: String?
    
    @get:RequiresApi(api = 16)
    val isWriteAheadLoggingEnabledSupport: Boolean
    
    fun beginTransactionNonExclusive()
    
    /**
     * May be null; otherwise each entry is a pair of strings.
     */
    val attachedDatabases: List<Pair<String, String>>?
    
    val isOpen: Boolean
    fun inTransaction(): Boolean
}
