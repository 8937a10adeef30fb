/*
 * Parcelable pair of lists: a string list and a typed list of OooO0O0 items, read and written in
 * that order.
 */
package com.sytedor.phonecontactscall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListsParcelable implements Parcelable {

    public final ArrayList strings;

    public final ArrayList items;

    /**
     * Reads must follow the order writeToParcel writes, strings then items, or the fields receive
     * misaligned data.
     */
    public ListsParcelable(Parcel in) {
        strings = in.createStringArrayList();
        items = in.createTypedArrayList(androidx.fragment.app.OooO0O0.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(strings);
        dest.writeTypedList(items);
    }

    public static final Creator<ListsParcelable> CREATOR = new IndexedParcelCreator(2);
}
