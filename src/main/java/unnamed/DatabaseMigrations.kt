/*
 * Provides a Room Migration that hands its schema work to the single shared Migration1To2Action
 * instance.
 */
package unnamed

import androidx.room.migration.Migration

object DatabaseMigrations {
    // Migration from schema version 1 to 2
    fun createMigration(): Migration {
        return Migration(
            if (Integer.parseInt("1") > 0) 1 else 0,
            if (Integer.parseInt("2") > 1) 2 else 1,
            Migration1To2Action.instance
        )
    }
}
