/*
 * Immutable description of one UI component: colours, padding, text gravity, font style, text
 * size, child items, margin and an enabled flag. As a layer factory, create wraps this spec, the
 * host and the base layer in a new ComponentNode. The node then reads the spec's fields, while the
 * animation callbacks are not passed on.
 */
package com.sytedor.phonecontactscall;

import java.util.ArrayList;
import java.util.List;

public final class ComponentSpec implements LayerFactory {
    public final String name;
    public final LayoutType layoutKind;
    public final ColorValue startColor;
    public final ColorValue endColor;
    public final ColorValue textColor;
    public final ColorValue iconColor;
    public final Spacing padding;
    public final TextGravity gravity;
    public final FontStyle fontStyle;
    public final float textSize;
    /**
     * Stored as passed rather than copied, so later changes to the caller's list are visible
     * through this field.
     */
    public final List items;
    public final Spacing margin;
    public final boolean enabled;

    public ComponentSpec(String name, LayoutType layoutKind, ColorValue startColor, ColorValue endColor, ColorValue textColor, ColorValue iconColor, Spacing padding, TextGravity gravity, FontStyle fontStyle, float textSize, ArrayList items, Spacing margin, boolean enabled) {
        this.name = name;
        this.layoutKind = layoutKind;
        this.startColor = startColor;
        this.endColor = endColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.padding = padding;
        this.gravity = gravity;
        this.fontStyle = fontStyle;
        this.textSize = textSize;
        this.items = items;
        this.margin = margin;
        this.enabled = enabled;
    }

    @Override
    public final ContactListCallback create(ViewHost host, AnimationCallbacks animation, BaseLayer context) {
        return new ComponentNode(host, context, this);
    }
}
