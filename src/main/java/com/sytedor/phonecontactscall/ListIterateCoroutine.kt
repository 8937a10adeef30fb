package com.sytedor.phonecontactscall

/**
 * Runs in list order, each migration seeing the previous output. If none apply, startingData is
 * returned unchanged and no clean-ups are added.
 */
suspend fun List<*>.runMigrations(cleanUps: MutableList<suspend () -> Unit>, startingData: Any?): Any? {
    var data = startingData
    for (item in this) {
        val migration = MigrationCasts.asMigration(item)
        if (migration.shouldMigrate(data)) {
            // Each applied migration registers its clean-up to run later
            cleanUps.add(cleanUpTask(migration))
            data = migration.migrate(data)
        }
    }
    return data
}
