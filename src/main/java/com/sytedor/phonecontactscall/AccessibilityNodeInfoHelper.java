/*
 * Static pass-throughs that read and set an accessibility node's state description and build an
 * AccessibilityNodeInfo.RangeInfo, which is returned as a plain Object.
 */
package com.sytedor.phonecontactscall;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper {
    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }

    /**
     * The arguments go to the RangeInfo constructor in its order: range type, minimum, maximum,
     * current value.
     */
    public static Object createRangeInfo(int i, float f, float f2, float f3) {
        return new AccessibilityNodeInfo.RangeInfo(i, f, f2, f3);
    }
}
