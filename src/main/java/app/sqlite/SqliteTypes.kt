package app.sqlite

/**
 * The AndroidX SQLite types under the names this package uses: a query, the program it binds its
 * arguments to, and a compiled statement.
 */
typealias SupportSqliteQuery = androidx.sqlite.db.SupportSQLiteQuery
typealias AccountNavigator = androidx.sqlite.db.SupportSQLiteProgram
typealias AccountViewModel = androidx.sqlite.db.SupportSQLiteStatement
