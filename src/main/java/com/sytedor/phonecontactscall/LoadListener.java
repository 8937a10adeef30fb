/*
 * Callback reporting either a load failure or a result; each method returns a boolean.
 */
package com.sytedor.phonecontactscall;

public interface LoadListener{
    boolean onFailure(Exception ex);

    boolean onSuccess(LoadResult result);
}
