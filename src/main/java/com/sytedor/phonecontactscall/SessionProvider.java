/*
 * Exposes an ActivityResultRegistry through a single getter named getSession.
 */
package com.sytedor.phonecontactscall;

import androidx.activity.result.ActivityResultRegistry;

public interface SessionProvider {
    ActivityResultRegistry getSession();
}
