/*
 * Exposes a clip, its flags, its source and a platform ContentInfo.
 */
package com.sytedor.phonecontactscall;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClipData();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
