/*
 * A BoundedCache of Resource values whose capacity is measured in resource sizes; applyItem passes
 * a value to the host CacheEngine's recycler.
 */
package com.sytedor.phonecontactscall;

public final class RatingSliderAdapter extends BoundedCache {
    public RemovalListener host;

    @Override
    public final int getItemWeight(Object value) {
        Resource resource = (Resource) value;
        // A null value still weighs 1, so it counts against the capacity.
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void applyItem(Object key0, Object value) {
        CacheKey key = (CacheKey) key0;
        Resource resource = (Resource) value;
        RemovalListener listener = host;
        if (listener != null && resource != null) {
            ((CacheEngine) listener).recycler.recycle(resource, true);
        }
    }

    public RatingSliderAdapter(long capacity) {
        super(capacity);
    }
}
