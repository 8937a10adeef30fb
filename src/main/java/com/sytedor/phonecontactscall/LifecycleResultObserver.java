/*
 * Binds a result callback to a lifecycle owner through a ResultRegistry shared by key. Start
 * registers the callback and delivers any stored result. Stop unregisters the callback. Destroy
 * releases the key.
 */
package com.sytedor.phonecontactscall;

public final class LifecycleResultObserver implements StateObserver {
    public final ResultRegistry registry;

    public final String key;

    public final ResultCallback2 callback;

    public final ResultContract contract;

    public LifecycleResultObserver(ResultRegistry resultRegistry, String str, ResultCallback2 resultCallback, ResultContract resultContract) {
        this.registry = resultRegistry;
        this.key = str;
        this.callback = resultCallback;
        this.contract = resultContract;
    }

    @Override
    public final void onStateChanged(ClickListener2 clickListener2, LifecycleEvent lifecycleEvent) {
        // The callback is registered before delivery. A raw pending result is delivered first. A
        // saved resultCode and data pair is then delivered after being parsed through the
        // contract.
        if (LifecycleEvent.ON_START == lifecycleEvent) {
            this.registry.pendingCallbacks.put(this.key, new PendingEntry(this.contract, this.callback));
            if (this.registry.pendingResults.containsKey(this.key)) {
                Object obj = this.registry.pendingResults.get(this.key);
                // Removing the entry before the callback runs stops the same result from being
                // delivered again on the next start.
                this.registry.pendingResults.remove(this.key);
                this.callback.onResult(obj);
            }
            StoredResult storedResult = (StoredResult) CloseableUtils.readResult(this.registry.savedState, this.key);
            if (storedResult != null) {
                this.registry.savedState.remove(this.key);
                this.callback.onResult(this.contract.parseResult(storedResult.resultCode, storedResult.data));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP == lifecycleEvent) {
            // Stop removes only the callback entry; release runs only on destroy.
            this.registry.pendingCallbacks.remove(this.key);
        } else if (LifecycleEvent.ON_DESTROY == lifecycleEvent) {
            this.registry.release(this.key);
        }
    }
}
