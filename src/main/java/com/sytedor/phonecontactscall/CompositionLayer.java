/*
 * Wraps a LayerGroup so that a Composition can be drawn and queried as one layer. Bounds, drawing
 * and key-path resolution all pass through to the inner group, while font and image delegates
 * prefer this layer's own and fall back to the composition's. The group is built once in the
 * constructor and shares this layer's transform when bounds are measured.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class CompositionLayer extends BaseLayer {

    public final Composition composition;

    public final LayerGroup layerGroup;

    public CompositionLayer(ViewHost lottieDrawable, LayerInfo layer, Composition composition, AnimationCallbacks assetManager) {
        // The base layer must be set up first, because the inner group receives this instance as
        // its parent layer.
        super(lottieDrawable, layer);
        this.composition = composition;
        // The inner group's identity reuses the layer's name with the fixed "__container" tag and
        // a false flag.
        LayerIdentity layerIdentity = new LayerIdentity(layer.name, "__container", false);
        this.layerGroup = new LayerGroup(lottieDrawable, this, layerIdentity, assetManager);
        // The group starts with empty content lists, so it holds no children until contents are
        // set elsewhere.
        this.layerGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        // The base bounds are computed first and the group then writes into the same outBounds
        // using this layer's inherited transform rather than the caller's matrix.
        super.getBounds(outBounds, matrix, applyParents);
        this.layerGroup.getBounds(outBounds, this.transform, applyParents);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Only the group is drawn; the base class's draw is not called here.
        this.layerGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        this.layerGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Override
    public final ContactNumberClickListener getFontDelegate() {
        ContactNumberClickListener contactNumberClickListener = this.delegates.fontDelegate;
        // A delegate set on this layer wins, and the composition's delegate is used only when this
        // layer's is null, so the result can still be null when both are unset.
        return contactNumberClickListener != null ? contactNumberClickListener : this.composition.delegates.fontDelegate;
    }

    @Override
    public final ResourceHolder getImageDelegate() {
        ResourceHolder resourceHolder = this.delegates.imageDelegate;
        return resourceHolder != null ? resourceHolder : this.composition.delegates.imageDelegate;
    }
}
