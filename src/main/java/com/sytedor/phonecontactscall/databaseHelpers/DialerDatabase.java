/*
 * Room database base class that exposes the DeclinePresenter DAO and has a static slot for one
 * shared instance.
 */
package com.sytedor.phonecontactscall.databaseHelpers;

import com.sytedor.phonecontactscall.DeclinePresenter;
import androidx.room.RoomDatabase;

public abstract class DialerDatabase extends RoomDatabase {

    public static DialerDatabase instance;

    public abstract DeclinePresenter getResponseDao();

}
