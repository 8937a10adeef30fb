/*
 * Glide cache key wrapping one non-null object; its equality, hash code and disk-cache digest all
 * come from that object.
 */
package com.sytedor.phonecontactscall;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(Object key) {
        super();
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) obj;
            return key.equals(objectKey.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + key + "}";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {

        // The digest uses the UTF-8 bytes of toString, so two objects that are unequal but print
        // the same produce the same disk cache digest.
        messageDigest.update(key.toString().getBytes(Key.CHARSET));
    }
}
