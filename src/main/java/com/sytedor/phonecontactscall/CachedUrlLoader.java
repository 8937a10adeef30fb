/*
 * Turns a UrlModel into LoadData whose fetcher reads that URL with a timeout taken from the
 * request options, after optionally deduplicating models through a shared cache. buildLoadData
 * looks the model up with a pooled CacheKey and returns that key to the pool. It then either
 * stores the new model or swaps in the cached one, so equal URLs end up sharing one model
 * instance.
 */
package com.sytedor.phonecontactscall;

import java.util.ArrayDeque;

public final class CachedUrlLoader implements ModelLoader {
    public static final Option TIMEOUT =
            Option.of(
                    2500,
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");


    public final CodedOutput cache;


    public CachedUrlLoader(CodedOutput concreteLoader) {
        this.cache = concreteLoader;
    }

    @Override
    public final boolean handles(Object item) {
        UrlModel model = (UrlModel) item;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object item, int width, int height, ResourceOptions options) {
        UrlModel model = (UrlModel) item;
        CodedOutput modelCache = this.cache;

        // With no cache the incoming model goes straight to the fetcher.
        if (modelCache != null) {
            CacheKey url = CacheKey.of(model);
            BoundedCache store = (ModelKeyCache) modelCache.store;
            Object cached = store.get(url);

            // Hand the lookup key back to the shared key pool.
            ArrayDeque queue = CacheKey.KEY_QUEUE;
            synchronized (queue) {
                queue.offer(url);
            }
            UrlModel rawUrlModel = (UrlModel) cached;
            // On a miss a fresh key is built for the put, because the lookup key is already back
            // in the pool and may be handed out and changed by another caller.
            if (rawUrlModel == null) {
                store.put(CacheKey.of(model), model);
            } else {
                model = rawUrlModel;
            }
        }

        // Unboxing throws NullPointerException if the options yield null for TIMEOUT.
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(model,
                new UrlFetcher(model, timeout));
    }
}
