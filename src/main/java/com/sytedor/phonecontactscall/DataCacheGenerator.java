/*
 * Looks for cached data on disk for a list of source keys and starts a fetch from the first cached
 * file that some model loader can handle. isCancelled does the stepping: it resumes from the saved
 * key and loader indexes, returns true once a fetch starts, and returns false when the keys run
 * out. Fetch results come back through onSuccess or onFailure and go to the RequestListener marked
 * as DATA_DISK_CACHE.
 */
package com.sytedor.phonecontactscall;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator implements Cancellable, ResultCallback3 {
    public final List sourceKeys;
    public final DecodeHelper decodeHelper;
    public final RequestListener callback;
    public volatile LoadData loadData;
    public CacheKey currentKey;
    /**
     * Starts at -1 so the first increment reaches key 0.
     */
    public int sourceIndex = -1;

    public List modelLoaders;
    public File cacheFile;

    public int modelLoaderIndex;

    public DataCacheGenerator(List sourceKeys, DecodeHelper decodeHelper, RequestListener cb) {
        this.sourceKeys = sourceKeys;
        this.decodeHelper = decodeHelper;
        this.callback = cb;
    }

    @Override
    public boolean isCancelled() {
        while (true) {
            if (this.modelLoaders != null && this.modelLoaderIndex < this.modelLoaders.size()) {
                this.loadData = null;
                boolean started = false;
                while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                    ModelLoader modelLoader = (ModelLoader) this.modelLoaders.get(this.modelLoaderIndex++);
                    File cacheFile = this.cacheFile;
                    this.loadData = modelLoader.buildLoadData(cacheFile, this.decodeHelper.width, this.decodeHelper.height, this.decodeHelper.options);
                    if (this.loadData != null && this.decodeHelper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.decodeHelper.priority, this);
                        started = true;
                    }
                }

                // If no loader could start, this call returns false; the next call finds the
                // loaders used up and moves to the next key.
                return started;
            }

            ++this.sourceIndex;
            if (this.sourceIndex >= this.sourceKeys.size()) {
                return false;
            }

            CacheKey sourceId = (CacheKey) this.sourceKeys.get(this.sourceIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, this.decodeHelper.signature);
            File cacheFile = this.decodeHelper.diskCacheProvider.getDiskCache().get(originalKey);
            this.cacheFile = cacheFile;
            // On a miss the loop moves to the next key without touching the loader list.
            if (cacheFile != null) {
                this.currentKey = sourceId;
                this.modelLoaders = this.decodeHelper.glideContext.getRegistry().getModelLoaders(cacheFile);
                this.modelLoaderIndex = 0;
            }
        }


    }

    @Override
    public void onSuccess(Object data) {
        this.callback.onResourceReady(this.currentKey, data, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, this.currentKey);
    }

    @Override
    public void onFailure(Exception e) {
        this.callback.onLoadFailed(this.currentKey, e, this.loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // The volatile field is read once, so the null check and the cancel use the same value.
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }

    }

}
