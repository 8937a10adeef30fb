/*
 * Looks up Throwable's public addSuppressed method taking one Throwable by reflection, once at
 * class load, and keeps it in a static field for callers to invoke. If no method matches, the
 * field stays null, so any caller must handle null before invoking it.
 */
package com.sytedor.phonecontactscall;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        AppUtils.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        int i2 = 0;
        Method method2 = null;
        while (true) {
            if (i2 >= length) {
                break;
            }
            Method method3 = methods[i2];
            if (AppUtils.objectsEqual(method3.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method3.getParameterTypes();
                AppUtils.checkNotNullWithMessage(parameterTypes, "getParameterTypes(...)");
                // Only an overload with exactly one parameter of type Throwable is accepted; any
                // other arity or parameter type is skipped and the scan continues.
                if (AppUtils.objectsEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    method2 = method3;
                    break;
                }
            }
            i2++;
        }
        addSuppressedMethod = method2;
        int length2 = methods.length;
        // Scans for getSuppressed; the result is not kept
        while (true) {
            if (i >= length2) {
                break;
            }
            if (AppUtils.objectsEqual(methods[i].getName(), "getSuppressed")) {
                break;
            }
            i++;
        }
    }
}
