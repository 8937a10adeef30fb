/*
 * Collects the enum-constant fields of one enum class and makes them accessible, packaged as a
 * PrivilegedAction so it can be run by code that executes privileged actions.
 */
package com.sytedor.phonecontactscall;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class EnumFieldsAction implements PrivilegedAction<Object>{
    public final Class<? extends Enum<?>> enumClass;
    public EnumFieldsAction(Class<? extends Enum<?>> cls){
        this.enumClass=cls;
    }
    @Override
    public final Object run(){
        Field[] declaredFields=this.enumClass.getDeclaredFields();
        // The list is sized to all declared fields, which is an upper bound on the constants kept.
        ArrayList constants=new ArrayList(declaredFields.length);
        for(Field field:declaredFields){
            // isEnumConstant keeps only the listed constants and drops any other fields declared
            // in the enum body.
            if(field.isEnumConstant()){
                constants.add(field);
            }
        }
        Field[] fields=(Field[])constants.toArray(new Field[0]);
        AccessibleObject.setAccessible(fields,true);
        // The result is a Field array returned as Object, so callers must cast it; an enum with no
        // constants gives an empty array.
        return fields;
    }
}
