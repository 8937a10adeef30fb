/*
 * Holds the default settings for a balloon popup, with sizes converted through DensityUtils using
 * the CallingActivity passed to the constructor, which no field keeps afterwards. Most fields are
 * final and fixed by the constructor. arrowWidth, arrowPosition, backgroundColor, enterTransition,
 * autoDismissDelay, dismissOnTouch, autoDismiss and clickListener stay writable and can be changed
 * after construction.
 */
package com.sytedor.phonecontactscall;

import android.graphics.Color;
import android.view.Gravity;

import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

public final class BalloonOptions {

    public int arrowWidth;

    public final float arrowPositionRatio;

    public final ArrowAlignment arrowAlignment;

    public final AnchorAlignment anchorAlignment;

    public ArrowPosition arrowPosition;

    public final float elevation;

    public int backgroundColor;

    public final float paddingDp;

    public final String text;

    public final int textColor;

    public final float textSize;

    public final int textGravity;

    public final TextAlignment textAlignment;

    public final float lineSpacing;

    public final float cornerRadius;

    public final OverlayMode overlayMode;

    public final boolean cancelable;

    public final boolean focusable;

    public final long timeoutMillis;

    public final int maxWidth;

    public final int maxHeight;

    public TransitionType enterTransition;

    public final ExitTransition exitTransition;

    public final long animationDurationMillis;

    public final PulseMode pulseMode;

    public final int minWidth;

    public final int maxLines;

    /**
     * Left unset by the constructor, so it starts null even though autoDismiss starts true.
     */
    public Integer autoDismissDelay;

    /**
     * Not assigned in the constructor, so it starts false.
     */
    public boolean dismissOnTouch;

    public boolean autoDismiss;

    public final boolean enabled;

    /**
     * Starts null; nothing here assigns a listener.
     */
    public ClickListener2 clickListener;

    public BalloonOptions(CallingActivity activity) {
        arrowWidth = DensityUtils.dpToPx(activity, 12);
        arrowPositionRatio = 0.5F;
        arrowAlignment = ArrowAlignment.ALIGN_BALLOON;
        anchorAlignment = AnchorAlignment.ALIGN_ANCHOR;
        arrowPosition = ArrowPosition.BOTTOM;
        elevation = 2.5F;
        backgroundColor = Color.BLACK;
        // Stores the DensityUtils.dpToPx result for 5, widened to float, so it holds the converted
        // size rather than the dp count.
        paddingDp = DensityUtils.dpToPx(activity, 5);
        text = "";
        textColor = Color.WHITE;
        textSize = 12.0F;
        textGravity = Gravity.CENTER;
        textAlignment = TextAlignment.LEFT;
        // Computed but not stored
        DensityUtils.dpToPx(activity, 28);
        DensityUtils.dpToPx(activity, 28);
        DensityUtils.dpToPx(activity, 8);
        lineSpacing = 1.0F;
        cornerRadius = DensityUtils.dpToPxFloat(activity, 2.0F);
        overlayMode = (OverlayMode.DEFAULT);
        cancelable = (true);
        focusable = (true);
        timeoutMillis = -1;
        maxWidth = Integer.MIN_VALUE;
        maxHeight = Integer.MIN_VALUE;
        enterTransition = (TransitionType.FADE);
        exitTransition = (ExitTransition.FADE);
        animationDurationMillis = 500L;
        pulseMode = (PulseMode.NONE);
        minWidth = Integer.MIN_VALUE;
        maxLines = 1;
        autoDismiss = (true);
        enabled = (true);
    }


}
