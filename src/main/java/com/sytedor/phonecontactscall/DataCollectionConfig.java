/*
 * Works out whether data collection is on for a named Firebase app. It checks three sources in
 * order: a flag saved in device-protected shared preferences, then the app manifest's meta-data,
 * then a default of true.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
   public final boolean enabled;

   public DataCollectionConfig(Context context, String firebaseAppName) {
      // Device-protected storage is readable before the user first unlocks the device, so the flag
      // can be read early in boot.
      Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
      SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + firebaseAppName, Context.MODE_PRIVATE);
      boolean enabled = true;
      if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
         enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
               // Without GET_META_DATA, metaData would be null.
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
               if (applicationInfo != null) {
                  BaseBundle metaData = applicationInfo.metaData;
                  // The containsKey check keeps an absent key from reading as getBoolean's default
                  // of false, which would turn collection off.
                  if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                     enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            // keeps the default of enabled
         }
      }

      this.enabled = enabled;
   }
}
