package com.sytedor.phonecontactscall;

import kotlin.jvm.functions.Function1;

/**
 * A callback with one untyped argument, Kotlin's (Any?) -> Any? under the app's name. Each
 * implementer casts the argument to the type it expects.
 */
public interface AddDataResultCallback extends Function1<Object, Object> {
}
