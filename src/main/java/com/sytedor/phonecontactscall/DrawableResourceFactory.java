/*
 * Acts both as a resource opener and as a loader factory. As an opener it loads a Drawable for a
 * resource id through IndexUtils.getDrawable with its own context and has nothing to recycle. As a
 * factory, createLoader picks by type: type 0 wraps this object in a ContextResourceLoader, type 1
 * returns a ContextDataLoader, and other types wrap the registry's Integer-to-InputStream loader.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public final class DrawableResourceFactory implements ResourceOpener, LoaderFactory {
    public final int type;
    public final Context context;

    public DrawableResourceFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public void recycleResource(Object obj) {
        // Nothing to release.
    }

    @Override
    public Object loadDrawable(Resources resources, int i, Resources.Theme theme) {
        Context context = this.context;
        // The Resources argument is unused; resolution goes through the stored context.
        return IndexUtils.getDrawable(context, context, i, theme);
    }

    @Override
    public final DataLoader createLoader(LoaderRegistry registry) {
        switch (type) {
            case 0: {
                Context context = this.context;
                return new ContextResourceLoader(context, this);
            }
            case 1: {
                Context context2 = this.context;
                return new ContextDataLoader(context2, 0);
            }
            default: {
                // Reuses a loader already registered for ids to streams instead of building one.
                DataLoader streamLoader = registry.build(Integer.class, InputStream.class);
                Context context3 = this.context;
                return new ContextResourceLoader(context3, streamLoader);
            }
        }
    }
}
