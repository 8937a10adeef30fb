/*
 * Declares chaining, key-based wrapping, folding with a two-argument operation, and lookup of a
 * coroutine-context Element by key.
 */
package com.sytedor.phonecontactscall;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public interface ResultTransformer {
   ResultTransformer andThen(ResultTransformer transformer);

   ResultTransformer wrap(Key key);

   Object fold(Object initial, Function2 operation);

   Element toResult(Key key);
}
