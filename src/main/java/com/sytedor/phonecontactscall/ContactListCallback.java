/*
 * Declares a named receiver that gets two lists at once through onContactsLoaded.
 */
package com.sytedor.phonecontactscall;

import java.util.List;

public interface ContactListCallback {
    String getName();

    void onContactsLoaded(List list, List list2);
}
