/*
 * A Glide Transformation that hands back every resource unchanged, shared through the single
 * INSTANCE.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Writes nothing into the digest, so this transformation contributes nothing to disk cache
     * keys.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    /**
     * Ignores the context and the target width and height and returns the same resource object it
     * was given.
     */
    @Override // com.sytedor.phonecontactscall.Transformation
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        return resource;
    }
}
