/*
 * Pairs SQL text with optional positional arguments and binds them to a statement by each
 * argument's runtime type. bindTo delegates to the companion's bindAll, which walks the array in
 * order and shifts each position to a 1-based index. A null argument array means nothing is bound
 * and argCount is 0.
 */
package app.sqlite

class BoundQuery(
    override val sql: String,
    private val bindArgs: Array<Any?>?
) : SupportSqliteQuery {
    
    /**
     * For SQL without arguments; bindTo then binds nothing.
     */
    constructor(query: String) : this(query, null)

    override val argCount: Int
        get() = bindArgs?.size ?: 0
    
    override fun bindTo(statement: AccountNavigator) {
        ArgumentBinder.bindAll(statement, bindArgs)
    }
    
    companion object ArgumentBinder {
        
        /**
         * Null is tested first. Float widens to double; Int, Short and Byte widen to long; Boolean
         * becomes 1 or 0, so true at index 3 calls bindLong(3, 1).
         */
        private fun bindArgument(statement: AccountNavigator, index: Int, arg: Any?) {
            if (arg == null) {
                statement.bindNull(index)
            } else if (arg is ByteArray) {
                statement.bindBlob(index, arg)
            } else if (arg is Float) {
                statement.bindDouble(index, arg.toDouble())
            } else if (arg is Double) {
                statement.bindDouble(index, arg)
            } else if (arg is Long) {
                statement.bindLong(index, arg)
            } else if (arg is Int) {
                statement.bindLong(index, arg.toLong())
            } else if (arg is Short) {
                statement.bindLong(index, arg.toLong())
            } else if (arg is Byte) {
                statement.bindLong(index, arg.toLong())
            } else if (arg is String) {
                statement.bindString(index, arg)
            } else if (arg is Boolean) {
                statement.bindLong(index, if (arg) 1L else 0L)
            } else {
                // Any other type, such as a Char or a List, throws here, and the elements after it
                // are not bound.
                throw IllegalArgumentException(
                    "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
        
        // Statement indices are 1-based
        @JvmStatic
        fun bindAll(statement: AccountNavigator, bindArgs: Array<Any?>?) {
            if (bindArgs == null) return
            for (index in bindArgs.indices) {
                // For ["a", null], this binds string "a" at index 1 and null at index 2.
                bindArgument(statement, index + 1, bindArgs[index])
            }
        }
    }
}
