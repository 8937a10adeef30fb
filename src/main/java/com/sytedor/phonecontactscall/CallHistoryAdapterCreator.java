package com.sytedor.phonecontactscall;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

public final class CallHistoryAdapterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        AppUtils.checkParameterIsNotNull(parcel, "parcel");
        throw new NotImplementedError("An operation is not implemented: activity");
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length, as Parcelable.Creator requires.
        return new CallHistoryAdapter[i];
    }
}
