/*
 * Callbacks for one load: when it starts, when its resource is ready with its keys, or when it
 * fails with the exception.
 */
package com.sytedor.phonecontactscall;

import com.bumptech.glide.load.Key;

public interface RequestListener {
    void onLoadFailed(Key key, Exception exception, Job job, DataSource dataSource);
    void onLoadStarted();
    void onResourceReady(Key key, Object resource, Job job, DataSource dataSource, Key originalKey);

}
