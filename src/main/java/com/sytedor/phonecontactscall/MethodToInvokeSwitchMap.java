/*
 * Maps each GeneratedMessageLite.MethodToInvoke constant from the androidx datastore protobuf
 * library to a fixed case number from 1 to 7 by ordinal. This lets a switch branch on plain ints.
 * Slots for constants not listed keep the default 0. Every assignment is guarded on its own, so a
 * constant missing at runtime leaves only its own slot at 0 and the others are still filled.
 */
package com.sytedor.phonecontactscall;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodToInvokeSwitchMap{

    /**
     * The array is sized to the enum's constant count at class load, so every ordinal present at
     * runtime is a valid index.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke=new int[MethodToInvoke.values().length];

    static{
        // Catching NoSuchFieldError per constant stops one absent constant from aborting the
        // static initializer and the assignments after it.
        try{
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()]=1;
        }catch(NoSuchFieldError e){
        }
        try{
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()]=2;
        }catch(NoSuchFieldError e){
        }
        try{
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()]=3;
        }catch(NoSuchFieldError e){
        }
        try{
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()]=4;
        }catch(NoSuchFieldError e){
        }
        try{
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()]=5;
        }catch(NoSuchFieldError e){
        }
        try{
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()]=6;
        }catch(NoSuchFieldError e){
        }
        try{
            $SwitchMap$com$sytedor$phonecontactscall$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()]=7;
        }catch(NoSuchFieldError e){
        }
    }
}
