/*
 * Reports a target class and turns an object into a SourceFetcher.
 */
package com.sytedor.phonecontactscall;

public interface TypeConverter {

    Class getTargetClass();

    SourceFetcher convert(Object obj);
}
