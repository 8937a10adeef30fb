package com.sytedor.phonecontactscall;

/**
 * Implemented by anything that can supply the ResultRegistry used for results.
 */
public interface SessionProvider {
    ResultRegistry getSession();
}
