/*
 * A cancellable, resettable job that is enqueued at a Glide Priority and reports to a
 * ResultCallback3.
 */
package com.sytedor.phonecontactscall;

import com.bumptech.glide.Priority;

public interface Job {
    void cancel();
    Class getType();
    DataSource getResult();
    void enqueue(Priority request, ResultCallback3 callback);
    void reset();
}
