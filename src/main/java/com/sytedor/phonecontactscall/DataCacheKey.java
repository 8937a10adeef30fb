/*
 * Disk cache key made of a source key and a signature; the digest, equality and hash all cover
 * both parts.
 */
package com.sytedor.phonecontactscall;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Source goes first, then signature; swapping the order changes the digest, so stored
        // entries would no longer match.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        } else {
            DataCacheKey that = (DataCacheKey) o;
            return this.sourceKey.equals(that.sourceKey) && this.signature.equals(that.signature);
        }
    }

    @Override
    public int hashCode() {
        int result = this.sourceKey.hashCode();
        // For example, a source hash of 2 and a signature hash of 5 give 31*2+5 = 67.
        result = 31 * result + this.signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
