package com.sytedor.phonecontactscall

/**
 * cleanUp runs only when the returned lambda is invoked, not when it is created.
 */
fun cleanUpTask(migration: Migration): suspend () -> Unit = {
    migration.cleanUp()
}
