/*
 * Ties a coroutine context key to a callback and keeps a root key that is never itself a wrapper.
 */
package com.sytedor.phonecontactscall;

import kotlin.coroutines.CoroutineContext.Key;

public final class BlockKey implements Key {

    public final Key sourceKey;
    public final AddDataResultCallback block;

    public BlockKey(Key baseKey, AddDataResultCallback Callback) {
        AppUtils.checkParameterIsNotNull(baseKey, "baseKey");
        Key rootKey = baseKey;
        // One unwrap is enough, because a BlockKey's sourceKey was already unwrapped when that key
        // was built.
        if (baseKey instanceof BlockKey) {
            rootKey = ((BlockKey) baseKey).sourceKey;
        }

        this.sourceKey = rootKey;
        this.block = Callback;
    }
}
