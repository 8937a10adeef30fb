/*
 * Five origins data can come from: local, remote, two disk caches, and memory.
 */
package com.sytedor.phonecontactscall;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
