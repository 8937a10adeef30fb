/*
 * Static one-call wrappers over platform APIs: dialer-role queries and request intents on
 * RoleManager, PropertyMapper registrations for layout attributes used by view inspection, window
 * contrast switches, thumbnail loading and executor-based service binding. Each returns or passes
 * on exactly what the wrapped call gives.
 */
package com.sytedor.phonecontactscall;

import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Window;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.IntFunction;

public abstract class RoleHelper {
    public static int mapBaselineAligned(PropertyMapper mapper) {
        // PropertyMapper methods return the integer ID under which the property is registered,
        // which the caller later uses to report its value.
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapOrientation(PropertyMapper mapper, IntFunction intFunction) {
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static Intent createDialerRoleRequestIntent(RoleManager roleManager) {
        // Pass the returned intent to an activity-result launch to ask the user to make this app
        // the default dialer.
        return roleManager.createRequestRoleIntent("android.app.role.DIALER");
    }

    public static Bitmap loadThumbnail(ContentResolver contentResolver, Uri uri, Size size) throws IOException {
        // With a null cancellation signal the load cannot be cancelled, and failures surface as
        // IOException.
        return contentResolver.loadThumbnail(uri, size, null);
    }

    public static void disableStatusBarContrast(Window window) {
        // false stops the system forcing a contrasting scrim behind a transparent status bar,
        // whereas the navigation bar method below turns that enforcement on.
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout coordinatorLayout, Context context,
            int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // Records where each attribute value came from, using coordinatorLayoutStyle as the
        // default style attribute and 0 for no default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static boolean isDialerRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable("android.app.role.DIALER");
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent,
            ServiceConnection serviceConnection, int flags, Executor executor) {
        // Parameter order differs from the platform call: flags go before the executor, and
        // connection callbacks run on that executor.
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) {
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static boolean isDialerRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld("android.app.role.DIALER");
    }

    // The same dialer-role helpers under the names other callers use.
    public static boolean isRoleAvailable(RoleManager roleManager) {
        return isDialerRoleAvailable(roleManager);
    }

    public static boolean isRoleHeld(RoleManager roleManager) {
        return isDialerRoleHeld(roleManager);
    }

    public static Intent createRequestRoleIntent(RoleManager roleManager) {
        return createDialerRoleRequestIntent(roleManager);
    }

    public static int mapGravity(PropertyMapper mapper) {
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapWeightSum(PropertyMapper mapper) {
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapDividerPadding(PropertyMapper mapper) {
        // These last three map the app's own R.attr IDs, not android.R.attr.
        return mapper.mapInt("dividerPadding", R.attr.dividerPadding);
    }

    public static int mapDivider(PropertyMapper mapper) {
        return mapper.mapObject("divider", R.attr.divider);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper mapper) {
        return mapper.mapBoolean("measureWithLargestChild", R.attr.measureWithLargestChild);
    }
}
