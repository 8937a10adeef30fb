package com.sytedor.phonecontactscall;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

/**
 * The language screen's buttons: type 0 is back, which leaves without saving; any other type is
 * Done, which stores the chosen language and goes on.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageActivity activity;

    public ClickListener(LanguageActivity languageActivity, int i) {
        this.type = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        switch (this.type) {
            case 0:
                Log.e("PhoneDialer----", "LanguageActBackClick");
                languageActivity.finish();
                return;
            default:
                Log.e("PhoneDialer----", "LanguageActDoneClick");
                new NumberListCallback(languageActivity, 1).putString("dialerLanguageCode", languageActivity.languageCode);
                // Opened from Settings, the screens behind were built in the old language, so the
                // main screen is started again in the new one.
                if (!languageActivity.isFromOpen) {
                    Intent intent = new Intent(languageActivity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    languageActivity.startActivity(intent);
                }
                languageActivity.saveLanguageAndNavigate();
                return;
        }
    }
}
