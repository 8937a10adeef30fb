/*
 * Static helpers that join strings and ints in fixed orders, do small arithmetic, log, copy a map
 * into a read-only view, and send an analytics event. None of them keeps state.
 */
package com.sytedor.phonecontactscall;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

public abstract class StringUtils2 {
    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Shifts f by origin f2, scales by f3 and adds offset f4, so (5, 1, 2, 3) gives (5-1)*2+3 =
     * 11.
     */
    public static float scaleOffset(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * The order is prefix, index, suffix, value, so (2, 7, "a", "=") gives "a2=7".
     */
    public static String buildLabel(int index, int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(index).append(suffix).append(value).toString();
    }

    /**
     * The number goes after the text, so (5, "n") gives "n5".
     */
    public static String appendInt(int value, String sourceString) {
        return new StringBuilder(sourceString).append(value).toString();
    }

    public static String appendLong(long value, String sourceString) {
        return new StringBuilder(sourceString).append(value).toString();
    }

    /**
     * The number sits between the two strings, so (3, "[", "]") gives "[3]".
     */
    public static String joinWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendFragment(String str, Fragment fragment, String str3) {
        return new StringBuilder(str).append(fragment).append(str3).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * This changes the caller's builder and returns its whole content, not only the appended part;
     * appendBoth below behaves the same way.
     */
    public static String appendIntAndString(StringBuilder builder, int intValue, String stringValue) {
        builder.append(intValue);
        builder.append(stringValue);
        return builder.toString();
    }

    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String prependToBuilder(StringBuilder builder, String prefix) {
        // The builder's text follows the prefix, and the builder itself is left unchanged.
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    public static StringBuilder buildFormatted(int index, int value, String prefix, String middle, String suffix) {
        // Gives prefix, index, middle, value, suffix; (1, 2, "a", "b", "c") gives "a1b2c".
        return new StringBuilder(prefix).append(index).append(middle).append(value).append(suffix);
    }

    public static StringBuilder newBuilderIntStrings(int value, String s1, String s2) {
        return new StringBuilder(s1).append(value).append(s2);
    }

    public static StringBuilder newBuilderStrings(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder logAndReset(StringBuilder builder, String message, String tag, String newContent) {
        // Appends message to the old builder and logs all of its text at error level under tag. It
        // then returns a new builder holding only newContent.
        builder.append(message);
        Log.e(tag, builder.toString());
        return new StringBuilder(newContent);
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copies the map first, so later changes to the source map do not show through the
        // read-only view.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void logEvent(FirebaseAnalytics firebaseAnalytics, String str) {
        // Logs the named event with an empty parameter bundle.
        firebaseAnalytics.logEvent(str, new Bundle());
    }

    public static int scaleDivide(int i, int i2, int i3, int i4) {
        // Multiplies before dividing, with integer truncation, so (3, 5, 2, 1) gives 15/2+1 = 8. A
        // zero i3 throws ArithmeticException, and a large product wraps around as int.
        return (i * i2) / i3 + i4;
    }

    public static void throwClassCast(Object obj) {
        // Always throws, and ignores its argument.
        throw new ClassCastException();
    }

    public static String concat2(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concat3Builder(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

}
