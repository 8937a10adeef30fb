/*
 * Handles clicks for two screens: the DialerFragment keypad, and the SearchActivity keypad and
 * search controls. The constructor used decides which screen applies. The third constructor sets
 * fragment and binding, and onClick then sends every click to onDialerClick. The other two
 * constructors set activity and views, and onClick switches on caseId. In that switch, the ids
 * control deleting, opening and closing the name search, and clearing or finishing, and the rest
 * enter digits. The two screens number their keys differently, so an id means something different
 * on each.
 */
package com.sytedor.phonecontactscall;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import kotlin.text.StringsKt;

public final class DialPadClickListener implements View.OnClickListener {
    public final int caseId;
    public final ContactFormViews views;
    public final SearchActivity activity;
    /**
     * Set only by the DialerFragment constructor, whose keypad cases are in onDialerClick.
     */
    public final DialerFragment fragment;
    public final ActivityMainBinding binding;

    /**
     * Always uses case 2, the control that clears the search text or leaves search mode.
     */
    public DialPadClickListener(ContactFormViews contactFormViews, SearchActivity searchActivity) {
        this.caseId = 2;
        this.views = contactFormViews;
        this.activity = searchActivity;
        this.fragment = null;
        this.binding = null;
    }

    public DialPadClickListener(SearchActivity searchActivity, ContactFormViews contactFormViews, int i) {
        this.caseId = i;
        this.activity = searchActivity;
        this.views = contactFormViews;
        this.fragment = null;
        this.binding = null;
    }

    public DialPadClickListener(DialerFragment dialerFragment, ActivityMainBinding activityMainBinding, int i) {
        this.caseId = i;
        this.fragment = dialerFragment;
        this.binding = activityMainBinding;
        this.views = null;
        this.activity = null;
    }

    /**
     * The dialer keypad: cases 0 to 9 enter 1 to 9 and 0, 10 enters '*', 11 deletes one digit,
     * and 12 or any other id enters '#'. Each symbol plays its tone before it is appended.
     */
    private void onDialerClick() {
        DialerFragment fragment = this.fragment;
        ActivityMainBinding binding = this.binding;
        if (this.caseId == 11) {
            // Case 11 deletes instead of entering a symbol, so it returns before the character
            // lookup and plays no tone.
            fragment.deleteDigit(binding, false);
            return;
        }
        // For example, caseId 4 indexes to '5' and caseId 10 to '*'. A negative id, like 12 and
        // above, falls through to '#'.
        char key = this.caseId >= 0 && this.caseId < 11 ? "1234567890*".charAt(this.caseId) : '#';
        fragment.playDtmfTone(key);
        fragment.appendDigits(binding, String.valueOf(key));
    }

    @Override
    public final void onClick(View view) {
        // A non-null fragment can only come from the third constructor, so the activity switch
        // below never runs for dialer listeners.
        if (this.fragment != null) {
            onDialerClick();
            return;
        }
        ContactFormViews views = this.views;
        SearchActivity activity = this.activity;
        switch (this.caseId) {
            case 0:
                // Deleting is skipped while the entered number is empty, so a click then does
                // nothing.
                if (activity.enteredNumber.length() > 0) {
                    activity.deleteDigit(views, false);
                    return;
                }
                return;
            case 1:
                // Opens name search only when search is not already focused and a change is
                // pending. Otherwise the click is ignored.
                if (!activity.searchFocused && activity.hasPendingChange) {
                    EditText editText = (EditText) views.titleText;
                    editText.setText("");
                    ImageView imageView = (ImageView) views.addButton;
                    ActivityUtils.hide(imageView);
                    final EditText nameSearchBar = (EditText) views.searchText;
                    nameSearchBar.setText("");
                    ActivityUtils.show(nameSearchBar);
                    ImageView closeIcon = (ImageView) views.nameView;
                    ActivityUtils.show(closeIcon);
                    LinearLayout dialPadContainer = (LinearLayout) views.phoneView;
                    ActivityUtils.hide(dialPadContainer);
                    // The flag is set before the focus listener is attached, so a repeated click
                    // fails the guard above and returns.
                    activity.searchFocused = true;
                    // Any exception from attaching the listener or requesting focus is swallowed.
                    // The views stay switched and searchFocused stays true.
                    try {
                        nameSearchBar.setOnFocusChangeListener(new FocusChangeListener(4, activity, nameSearchBar));
                        nameSearchBar.requestFocus();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 2:
                // A non-blank search text is cleared first. A later click on the already blank
                // field leaves search mode, and only in add-call mode.
                Editable text = ((EditText) views.searchText).getText();
                if (!StringsKt.isBlank(text)) {
                    ((EditText) views.searchText).setText("");
                    return;
                }
                if (activity.isAddCallMode) {
                    ImageView imageView2 = (ImageView) views.addButton;
                    ActivityUtils.show(imageView2);
                    EditText editText2 = (EditText) views.searchText;
                    ActivityUtils.hide(editText2);
                    ImageView closeIcon2 = (ImageView) views.nameView;
                    ActivityUtils.hide(closeIcon2);
                    // Resetting lastQuery and searchFocused undoes the state that case 1 set up,
                    // so the search can be opened again.
                    activity.lastQuery = "";
                    LinearLayout dialPadContainer2 = (LinearLayout) views.phoneView;
                    ActivityUtils.show(dialPadContainer2);
                    activity.searchFocused = false;
                    ActivityUtils.hideKeyboard(activity, (EditText) views.searchText);
                    return;
                }
                return;
            // Cases 3 to 9 enter 1 to 7. Id 10 is the clear-or-finish key, so 8, 9 and 0 continue
            // at 11 to 13.
            case 3:
                activity.playDtmfTone('1');
                activity.appendDigit(views, "1");
                return;
            case 4:
                activity.playDtmfTone('2');
                activity.appendDigit(views, "2");
                return;
            case 5:
                activity.playDtmfTone('3');
                activity.appendDigit(views, "3");
                return;
            case 6:
                activity.playDtmfTone('4');
                activity.appendDigit(views, "4");
                return;
            case 7:
                activity.playDtmfTone('5');
                activity.appendDigit(views, "5");
                return;
            case 8:
                activity.playDtmfTone('6');
                activity.appendDigit(views, "6");
                return;
            case 9:
                activity.playDtmfTone('7');
                activity.appendDigit(views, "7");
                return;
            case 10:
                // With a remembered query, this click only clears it and the search text. With
                // none, it closes the activity.
                if (activity.lastQuery.length() > 0) {
                    activity.lastQuery = "";
                    ((EditText) views.searchText).setText("");
                    return;
                }
                activity.finish();
                return;
            case 11:
                activity.playDtmfTone('8');
                activity.appendDigit(views, "8");
                return;
            case 12:
                activity.playDtmfTone('9');
                activity.appendDigit(views, "9");
                return;
            case 13:
                activity.playDtmfTone('0');
                activity.appendDigit(views, "0");
                return;
            case 14:
                activity.playDtmfTone('*');
                activity.appendDigit(views, "*");
                return;
            // Id 15 and any unmatched id enter '#'.
            default:
                activity.playDtmfTone('#');
                activity.appendDigit(views, "#");
                return;
        }
    }
}
