package com.sytedor.phonecontactscall;

public interface RequestListener {
    void onLoadFailed(CacheKey key, Exception exception, Job job, DataSource dataSource);
    void onLoadStarted();
    void onResourceReady(CacheKey key, Object resource, Job job, DataSource dataSource, CacheKey originalKey);

}
