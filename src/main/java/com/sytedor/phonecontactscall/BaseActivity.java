package com.sytedor.phonecontactscall;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity every screen extends. Its base context carries the saved app language.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ActivityUtils.wrapContext(newBase));
    }
}
