package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

/**
 * A tap on a settings row flips its toggle, and the toggle's SettingToggleListener saves the value.
 * The row picks the toggle: 0 flash, 1 vibrate, 2 caller name, 3 caller ID, any other value dial
 * pad sound.
 */
public final class SettingsNavListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final ActivityBlockBinding binding;
    public final int row;

    public SettingsNavListener(FragmentActivity fragmentActivity, ActivityBlockBinding activityBlockBinding, int i) {
        this.activity = fragmentActivity;
        this.binding = activityBlockBinding;
        this.row = i;
    }

    @Override
    public final void onClick(View view) {
        ToggleButton toggle;
        switch (this.row) {
            case 0:
                toggle = (ToggleButton) this.binding.ledFlashToggle;
                break;
            case 1:
                toggle = (ToggleButton) this.binding.vibrateOnCallToggle;
                break;
            case 2:
                toggle = (ToggleButton) this.binding.callerNameToggle;
                break;
            case 3:
                toggle = (ToggleButton) this.binding.showCallerIdToggle;
                break;
            default:
                toggle = (ToggleButton) this.binding.dialPadSoundToggle;
                break;
        }
        toggle.setChecked(!toggle.isChecked());
    }
}
