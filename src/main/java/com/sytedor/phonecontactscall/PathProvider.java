/*
 * Interface extending ContactListCallback for objects that hand out an android.graphics.Path
 * through getPath.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Path;

public interface PathProvider extends ContactListCallback {
    Path getPath();
}
