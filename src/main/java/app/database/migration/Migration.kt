/*
 * Declares a migration between two integer versions, with subclasses applying the changes in
 * migrate.
 */
package app.database.migration

import app.sqlite.SupportSqliteDatabase

internal abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    abstract fun migrate(db: SupportSqliteDatabase)
}
