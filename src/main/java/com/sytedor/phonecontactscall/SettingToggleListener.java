/*
 * Saves a settings switch's new state as a boolean preference and sets the matching ToggleButton
 * to the same state. The constructor fixes which setting an instance serves. onCheckedChanged
 * branches on that choice, passes the activity to AppUtils.checkNotNull, writes the key through a
 * new NumberListCallback in mode 1, and then updates the toggle. Every branch writes exactly
 * isChecked, so the true and false arms differ only in that value.
 */
package com.sytedor.phonecontactscall;

import android.widget.CompoundButton;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentActivity;

/**
 * Stores a boolean setting when its switch changes and mirrors the state on the matching toggle.
 * The toggle type selects the setting: 0 caller name, 1 caller ID, 2 dial pad sound,
 * 3 LED flash, otherwise vibrate on call.
 */
public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int toggleType;
    /**
     * The activity each NumberListCallback is built from; it goes through AppUtils.checkNotNull
     * before every write.
     */
    public final FragmentActivity fragment;
    /**
     * Holds the toggle views; each branch casts its field to ToggleButton, so the bound view must
     * be one or the cast throws ClassCastException.
     */
    public final ActivityBlockBinding bindings;

    public SettingToggleListener(FragmentActivity fragment, ActivityBlockBinding binding, int toggleType) {
        this.toggleType = toggleType;
        this.fragment = fragment;
        this.bindings = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (toggleType) {
            case 0: {
                FragmentActivity activity = this.fragment;
                ActivityBlockBinding binding = this.bindings;
                // Setting a toggle to the state it already has notifies no listener, so if this
                // listener sits on that same toggle the update does not loop.
                if (!isChecked) {
                    AppUtils.checkNotNull(activity);
                    // Each change opens a new NumberListCallback in mode 1. The key string is the
                    // stored name, so renaming it leaves earlier values behind under the old key.
                    new NumberListCallback(activity, 1).putBoolean("callerName", false);
                    ((ToggleButton) binding.callerNameToggle).setChecked(false);
                } else {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("callerName", true);
                    ((ToggleButton) binding.callerNameToggle).setChecked(true);
                }
                // Each case returns at once, so no branch falls through into the next.
                return;
            }
            // Same steps as case 0, with key showCallerID and showCallerIdToggle.
            case 1: {
                FragmentActivity activity = this.fragment;
                ActivityBlockBinding binding = this.bindings;
                if (!isChecked) {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("showCallerID", false);
                    ((ToggleButton) binding.showCallerIdToggle).setChecked(false);
                } else {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("showCallerID", true);
                    ((ToggleButton) binding.showCallerIdToggle).setChecked(true);
                }
                return;
            }
            // Same steps, with key dialPadSound and dialPadSoundToggle.
            case 2: {
                FragmentActivity activity = this.fragment;
                ActivityBlockBinding binding = this.bindings;
                if (!isChecked) {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("dialPadSound", false);
                    ((ToggleButton) binding.dialPadSoundToggle).setChecked(false);
                } else {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("dialPadSound", true);
                    ((ToggleButton) binding.dialPadSoundToggle).setChecked(true);
                }
                return;
            }
            // Same steps, with key ledFlash and ledFlashToggle.
            case 3: {
                FragmentActivity activity = this.fragment;
                ActivityBlockBinding binding = this.bindings;
                if (!isChecked) {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("ledFlash", false);
                    ((ToggleButton) binding.ledFlashToggle).setChecked(false);
                } else {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("ledFlash", true);
                    ((ToggleButton) binding.ledFlashToggle).setChecked(true);
                }
                return;
            }
            // Catches every other value, negative ones included; a toggleType of 4 or 9 both write
            // vibrateOnCall and set vibrateOnCallToggle.
            default: {
                FragmentActivity activity = this.fragment;
                ActivityBlockBinding binding = this.bindings;
                if (!isChecked) {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("vibrateOnCall", false);
                    ((ToggleButton) binding.vibrateOnCallToggle).setChecked(false);
                } else {
                    AppUtils.checkNotNull(activity);
                    new NumberListCallback(activity, 1).putBoolean("vibrateOnCall", true);
                    ((ToggleButton) binding.vibrateOnCallToggle).setChecked(true);
                }
                return;
            }
        }
    }
}
