/*
 * The ordered stages a load passes through, ending at FINISHED.
 */
package com.sytedor.phonecontactscall;

public enum LoadStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED
}
