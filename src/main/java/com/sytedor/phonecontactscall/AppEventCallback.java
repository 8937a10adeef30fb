/*
 * Acts as a shared one-argument callback whose actionId chooses among small, unrelated tasks.
 * These include checking a telecom Call's state through CallManager predicates, testing whether a
 * View is visible, and logging the current Clarity session id to Firebase Analytics. The last task
 * applies a theme name to AppCompat's night mode. Branches that test something return their
 * result; the rest return Unit.INSTANCE.
 */
package com.sytedor.phonecontactscall;

import android.os.Bundle;
import android.telecom.Call;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import kotlin.Unit;

public final class AppEventCallback implements AddDataResultCallback {
    public final int actionId;

    public AppEventCallback(int i) {
        this.actionId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                Unit unit2 = (Unit) obj;
                break;
            case 1:
                // Cases 1 to 3 return the CallManager result instead of Unit, so the caller must
                // build this callback with the id whose result type it expects.
                return CallManager.Companion.isDisconnected((Call) obj);
            case 2:
                return CallManager.Companion.isStaleConference((Call) obj);
            case 3:
                return CallManager.Companion.isDetachedConference((Call) obj);
            case 4:
                // INVISIBLE and GONE both give false.
                View view = (View) obj;
                if (view.getVisibility() != View.VISIBLE) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 5:
                String value = (String) obj;
                // The event is logged only when Clarity has a current session id, which is carried
                // under the clarity_link_lonera key.
                String currentSessionId = Clarity.getCurrentSessionId();
                if (currentSessionId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("clarity_link_lonera", currentSessionId);
                    FirebaseAnalytics sessionAnalytics = DialerApplication.firebaseAnalytics;
                    sessionAnalytics.logEvent("lonera_session_started", bundle);
                }
                break;
            default:
                String str = (String) obj;
                if (str != null) {
                    // The hashCode comparisons only narrow the candidates, and equals confirms
                    // each one. The mode therefore changes only for exactly LIGHT, DARK or SYSTEM;
                    // null or any other string leaves it as it was.
                    int hashCode = str.hashCode();
                    if (hashCode != -1833998801) {
                        if (hashCode != 2090870) {
                            if (hashCode == 72432886 && str.equals("LIGHT")) {
                                // 1, 2 and -1 are AppCompatDelegate's MODE_NIGHT_NO,
                                // MODE_NIGHT_YES and MODE_NIGHT_FOLLOW_SYSTEM.
                                AppCompatDelegate.setDefaultNightMode(1);
                                break;
                            }
                        } else if (str.equals("DARK")) {
                            AppCompatDelegate.setDefaultNightMode(2);
                            break;
                        }
                    } else if (str.equals("SYSTEM")) {
                        AppCompatDelegate.setDefaultNightMode(-1);
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
