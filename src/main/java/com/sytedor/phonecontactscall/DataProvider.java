/*
 * Declares a Kotlin Flow of data and a suspend-style resolve that takes a two-argument operation.
 */
package com.sytedor.phonecontactscall;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataProvider {
   Flow getData();

   Object resolve(Function2 operation, Continuation continuation);
}
