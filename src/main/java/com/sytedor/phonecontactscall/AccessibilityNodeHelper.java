/*
 * Thin static adapters over AccessibilityNodeInfo and its CollectionItemInfo, so callers reach
 * these platform accessors through one place. Node lookups come back wrapped in NodeWrapper or
 * CollectionInfoWrapper. The title getters take an untyped object that must already be a
 * CollectionItemInfo, or the cast throws ClassCastException.
 */
package com.sytedor.phonecontactscall;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeHelper {
    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setTextSelectable(z);
    }

    /**
     * Arguments map in order to heading, column index, row index, column span, row span, selected,
     * row title and column title. The column index comes before the row index, so a call with i=2
     * and i2=5 describes row 5, column 2.
     */
    public static CollectionInfoWrapper createCollectionItemInfo(boolean z, int i, int i2, int i3, int i4, boolean z2, String str, String str2) {
        AccessibilityNodeInfo.CollectionItemInfo.Builder rowTitle = new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(z).setColumnIndex(i).setRowIndex(i2).setColumnSpan(i3).setRowSpan(i4).setSelected(z2).setRowTitle(str);
        rowTitle.setColumnTitle(str2);
        return new CollectionInfoWrapper(rowTitle.build());
    }

    /**
     * Returns null rather than a wrapper when the platform has no child at index i, so callers
     * must null-check the result. The second argument is forwarded unchanged to getChild.
     */
    public static NodeWrapper getChildNode(AccessibilityNodeInfo accessibilityNodeInfo, int i, int i2) {
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(i, i2);
        if (child != null) {
            return new NodeWrapper(child, 0);
        }
        return null;
    }

    public static String getColumnTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getColumnTitle();
    }

    public static String getRowTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getRowTitle();
    }

    public static NodeWrapper getParentNode(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(i);
        if (parent != null) {
            return new NodeWrapper(parent, 0);
        }
        return null;
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        accessibilityNodeInfo.setUniqueId(str);
    }
}
