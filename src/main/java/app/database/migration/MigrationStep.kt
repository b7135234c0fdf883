/*
 * Contract for one unit of work run against a SupportSqliteDatabase.
 */
package app.database.migration

import app.sqlite.SupportSqliteDatabase

internal interface MigrationStep {
    fun migrate(db: SupportSqliteDatabase)
}
