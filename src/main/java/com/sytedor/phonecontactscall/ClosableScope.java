/*
 * Closes the resources registered in its ResourceHolder and then calls the onCleared hook. close
 * checks and sets the holder's closed flag outside the lock. Under the holder's lock it then
 * closes the keyed resources, then the unkeyed list, and empties only that list. onCleared runs on
 * every call to close, even when the holder was already closed.
 */
package com.sytedor.phonecontactscall;

import java.util.Collection;
import java.util.Iterator;

public abstract class ClosableScope {
    public final ResourceHolder resources;

    public ClosableScope() {
        super();
        this.resources = new ResourceHolder();
    }

    public final void close() {
        ResourceHolder holder = this.resources;
        if (holder != null && !holder.closed) {
            // A later call that sees this flag skips the closing work.
            holder.closed = true;
            synchronized (holder.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) holder.keyedCloseables.values()) {
                    ResourceHolder.closeResource(closeable);
                }
                Iterator iterator = holder.closeables.iterator();
                while (iterator.hasNext()) {
                    ResourceHolder.closeResource((AutoCloseable) iterator.next());
                }
                holder.closeables.clear();
            }
        }

        this.onCleared();
    }

    // Called after the held resources have been closed.
    public void onCleared() {
    }
}
