/*
 * Callback with onSuccess for a result object and onFailure for an Exception.
 */
package com.sytedor.phonecontactscall;

public interface ResultCallback3 {
    void onFailure(Exception e);
    void onSuccess(Object obj);
}
