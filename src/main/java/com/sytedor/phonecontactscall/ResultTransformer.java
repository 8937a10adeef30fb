package com.sytedor.phonecontactscall;

import kotlin.jvm.functions.Function2;

public interface ResultTransformer {
   /**
    * andThen and wrap return a ResultTransformer, so calls can be chained.
    */
   ResultTransformer andThen(ResultTransformer transformer);

   ResultTransformer wrap(Key key);

   Object fold(Object initial, Function2 operation);

   Result toResult(Key key);
}
