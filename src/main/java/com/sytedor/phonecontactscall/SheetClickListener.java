/*
 * Handles clicks on bottom-sheet confirm buttons, with behaviour set by the variant. Variants 0
 * and 1 run identical steps: dismiss the sheet, read the Account at the RatingState's
 * selectedIndex, and pass its name and type to the Function2 callback. Any other variant saves a
 * theme: it maps the checked radio button to SYSTEM, LIGHT or DARK, stores it under selectedTheme,
 * applies the stored value and closes the settings fragment's sheet.
 */
package com.sytedor.phonecontactscall;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;

public final class SheetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and with it how the four Object fields are cast.
     */
    public final int variant;

    /**
     * Roles depend on variant. For 0 and 1, source is a BottomSheetDialog, callback a Function2,
     * accounts an ArrayList of Account and selection a RatingState. Otherwise, source is a
     * MailListCallback, callback an ObjectRef, accounts a NumberListCallback and selection a
     * SettingsFragment.
     */
    public final Object accounts, callback, selection, source;

    public SheetClickListener(Object source, Object callback, Object accounts, Object selection, int variant) {
        this.variant = variant;
        this.source = source;
        this.callback = callback;
        this.accounts = accounts;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {

        switch (this.variant) {
            case 0: {
                // The sheet is dismissed before the callback runs.
                ActivityUtils.dismissDialog((BottomSheetDialog) this.source);
                // selectedIndex must be a valid index into the account list, or ArrayList.get
                // throws before the callback is reached; with two accounts it must be 0 or 1.
                String name = ((Account) ((ArrayList) this.accounts).get(((RatingState) this.selection).selectedIndex)).name;
                AppUtils.checkNotNullWithMessage(name, "name");
                String type = ((Account) ((ArrayList) this.accounts).get(((RatingState) this.selection).selectedIndex)).type;
                AppUtils.checkNotNullWithMessage(type, "type");
                ((Function2) this.callback).invoke(name, type);
                break;
            }
            case 1: {
                ActivityUtils.dismissDialog((BottomSheetDialog) this.source);
                String name = ((Account) ((ArrayList) this.accounts).get(((RatingState) this.selection).selectedIndex)).name;
                AppUtils.checkNotNullWithMessage(name, "name");
                String type = ((Account) ((ArrayList) this.accounts).get(((RatingState) this.selection).selectedIndex)).type;
                AppUtils.checkNotNullWithMessage(type, "type");
                ((Function2) this.callback).invoke(name, type);
                break;
            }
            default: {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which matches none
                // of the three ids below.
                int checkedRadioButtonId = ((RadioGroup) ((MailListCallback) this.source).radioGroup)
                        .getCheckedRadioButtonId();
                Ref.ObjectRef selectedTheme = (Ref.ObjectRef) this.callback;
                // An unmatched selection keeps the previously chosen theme
                if (checkedRadioButtonId == R.id.systemRadio) {
                    selectedTheme.element = "SYSTEM";
                } else if (checkedRadioButtonId == R.id.lightRadio) {
                    selectedTheme.element = "LIGHT";
                } else if (checkedRadioButtonId == R.id.darkRadio) {
                    selectedTheme.element = "DARK";
                }

                // If no radio matched and the reference started null, nothing is written, and the
                // stored value, or SYSTEM when none is stored, is applied below.
                if (selectedTheme.element != null) {
                    ((NumberListCallback) this.accounts).putString("selectedTheme", (String) selectedTheme.element);
                }

                ((ThemeSetting) ((NumberListCallback) this.accounts).themeSetting)
                        .applyTheme(((SharedPreferences) ((NumberListCallback) this.accounts).preferences)
                                .getString("selectedTheme", "SYSTEM"));

                // When the fragment's sheet is null, the theme is still saved and applied, but no
                // dialog is closed.
                if (((SettingsFragment) this.selection).bottomSheetDialog != null) {
                    ActivityUtils.dismissDialog(((SettingsFragment) this.selection).bottomSheetDialog);
                }
                break;
            }
        }

    }
}
