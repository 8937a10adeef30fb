/*
 * Pairs a DataSource2 with a list that starts empty and that callers fill.
 */
package com.sytedor.phonecontactscall;

import java.util.ArrayList;

public final class PendingChanges {
    public final ArrayList items = new ArrayList<>();
    public final DataSource2 source;

    public PendingChanges(DataSource2 dataSource2) {
        this.source = dataSource2;
    }
}
