/*
 * Builds an ObjectAnimator that feeds PointF points along a Path to the property; with the null
 * converter, the property must accept PointF.
 */
package com.sytedor.phonecontactscall;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorFactory {

    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
