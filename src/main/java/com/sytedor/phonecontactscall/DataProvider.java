package com.sytedor.phonecontactscall;

public interface DataProvider {
   DataStream getData();

   /**
    * Taking a Continuation makes this a suspending call when seen from Java.
    */
   Object resolve(Function2 operation, Continuation continuation);
}
