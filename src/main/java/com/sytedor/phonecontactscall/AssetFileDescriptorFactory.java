/*
 * Supplies AssetFileDescriptor data as a model loader factory and raw resource opener, and also
 * holds two helpers that read the action bar height and a screen-size button count from the held
 * Context. build() chooses a loader by the type fixed at construction. Types 1 and 2 wrap the
 * Context directly. Any other type asks the multi-factory for an Integer-to-AssetFileDescriptor
 * loader and wraps that. The helpers and the loaders all use context, which is set by the
 * two-argument constructor or by create().
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.io.IOException;

public final class AssetFileDescriptorFactory implements ModelLoaderFactory, ResourceOpener {

    // Selects which loader build() returns
    public final int type;
    public Context context;

    /**
     * Sets type 0, so build() takes the default branch; context stays null until create() assigns
     * it.
     */
    public AssetFileDescriptorFactory() {
        this.type = 0;
    }

    public AssetFileDescriptorFactory(Context context2, int i) {
        this.type = i;
        this.context = context2;
    }

    /**
     * Builds a type-0 factory bound to the given Context, the form whose build() delegates to an
     * Integer-keyed loader.
     */
    public static AssetFileDescriptorFactory create(Context context2) {
        AssetFileDescriptorFactory assetFileDescriptorFactory = new AssetFileDescriptorFactory();
        assetFileDescriptorFactory.context = context2;
        return assetFileDescriptorFactory;
    }

    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * Releases a descriptor obtained from openResource(); the caller hands back the same object
     * once done with it.
     */
    @Override
    public void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public Object openResource(Resources resources, int i, Resources.Theme theme) {
        // Opens the raw resource with the given id as a descriptor; the theme argument is not
        // consulted.
        return resources.openRawResourceFd(i);
    }

    public int getActionBarHeight() {
        // Reads the ActionBar attributes under the theme's actionBarStyle; the TypedArray is
        // recycled before returning, after every read is done.
        TypedArray typedArrayObtainStyledAttributes = this.context.obtainStyledAttributes(null, Styleable.ActionBar, R.attr.actionBarStyle, 0);
        int layoutDimension = typedArrayObtainStyledAttributes.getLayoutDimension(13, 0);
        Resources resources = this.context.getResources();
        // When tabs are not embedded, the height is capped at the stacked maximum; e.g. a 64px
        // style height with a 48px cap returns 48.
        if (!this.context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        typedArrayObtainStyledAttributes.recycle();
        return layoutDimension;
    }

    // Number of action buttons that fit the current screen size
    public int getScreenSizeBucket() {
        Configuration configuration = this.context.getResources().getConfiguration();
        int i = configuration.screenWidthDp;
        int i2 = configuration.screenHeightDp;
        int i3 = configuration.smallestScreenWidthDp;
        // A smallest width over 600dp returns 5 whatever the orientation; e.g. 720dp gives 5.
        if (i3 > 600) {
            return 5;
        }
        // A 640x360dp landscape screen returns 5 here because its width exceeds 600.
        if (i > 600 || (i > 960 && i2 > 720) || (i > 720 && i2 > 960)) {
            return 5;
        }
        // Widths from 500 to 600dp get 4, e.g. 540dp.
        if (i >= 500 || (i > 640 && i2 > 480) || (i > 480 && i2 > 640)) {
            return 4;
        }
        // e.g. 411dp wide returns 3; anything narrower than 360dp falls through to 2.
        if (i >= 360) {
            return 3;
        }
        return 2;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Type 1 hands this factory itself to the loader in place of a delegate loader.
        switch (this.type) {
            case 1:
                return new ResourceModelLoader(this.context, this);
            case 2:
                return new ContextModelLoader(this.context, 2);
            default:
                // Default: obtains the Integer-to-AssetFileDescriptor loader from the
                // multi-factory and wraps it together with the Context.
                ModelLoader integerLoader = multiModelLoaderFactory.build(Integer.class, AssetFileDescriptor.class);
                Context context2 = this.context;
                return new ResourceModelLoader(context2, integerLoader);
        }
    }
}
