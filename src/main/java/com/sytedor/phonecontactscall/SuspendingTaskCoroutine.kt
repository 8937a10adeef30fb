/*
 * Wraps a migration's cleanUp call in a suspend lambda to be invoked later.
 */
package com.sytedor.phonecontactscall

import androidx.datastore.core.DataMigration

fun cleanUpTask(migration: DataMigration<*>): suspend () -> Unit = {
    migration.cleanUp()
}
