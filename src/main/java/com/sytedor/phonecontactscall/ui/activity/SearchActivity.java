/*
 * An Android screen that combines a dial pad with a contact search over a shared contact list.
 * onCreate inflates and binds the views into a ContactFormViews holder, then shows either the dial
 * pad (when the intent asks for add-call mode) or a focused text search field. Dial-pad digits
 * live in enteredNumber and are copied into the number field by refreshSearchText, with
 * cursorPosition tracking the caret while that field has focus. onResume loads contacts once per
 * needsContactsLoad flag, on an IO coroutine when READ_CONTACTS is granted and otherwise as an
 * empty list. filterContacts later matches typed queries against the static allContacts list.
 */
package com.sytedor.phonecontactscall.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.BaseActivity;
import kotlinx.coroutines.BuildersKt;
import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.ClickActionListener;
import com.sytedor.phonecontactscall.ConsentUpdateFailureListener;
import com.sytedor.phonecontactscall.ContactAdapter;
import com.sytedor.phonecontactscall.ContactFilter;
import com.sytedor.phonecontactscall.ContactFormViews;
import com.sytedor.phonecontactscall.SearchContactsLoader;
import com.sytedor.phonecontactscall.DialPadClickListener;
import com.sytedor.phonecontactscall.DialPadViews;
import com.sytedor.phonecontactscall.DialerApplication;
import com.sytedor.phonecontactscall.EditorActionListener;
import com.sytedor.phonecontactscall.FieldTextWatcher;
import com.sytedor.phonecontactscall.FocusChangeListener;
import kotlin.ranges.RangesKt;
import androidx.core.view.ViewCompat;
import kotlinx.coroutines.Dispatchers;
import com.sytedor.phonecontactscall.IndexedCallback;
import com.sytedor.phonecontactscall.LayoutBinding;
import com.sytedor.phonecontactscall.LongClickHandler;
import kotlin.text.StringsKt;
import com.sytedor.phonecontactscall.AppUtils;
import com.sytedor.phonecontactscall.PhoneCallUtils;
import com.sytedor.phonecontactscall.R;
import androidx.activity.result.ActivityResultLauncher;
import com.sytedor.phonecontactscall.ResultDispatcher;
import com.sytedor.phonecontactscall.SearchCallback;
import com.sytedor.phonecontactscall.SearchTextWatcher;
import com.sytedor.phonecontactscall.StringUtils2;
import com.sytedor.phonecontactscall.BackPressHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import com.sytedor.phonecontactscall.EdgeToEdgeHelper;
import com.sytedor.phonecontactscall.adsData.DialerGglInterAds;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Intent;

/**
 * Activity holding the dial pad and search state; its listener objects receive this instance and
 * call back into the public methods and fields below.
 */
public final class SearchActivity extends BaseActivity {

    /**
     * Registered while the instance is being constructed, which meets the AndroidX rule that
     * result launchers be registered before the activity reaches STARTED; results go to a
     * ConsentUpdateFailureListener built with code 17.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ConsentUpdateFailureListener(SearchActivity.this, 17)
    );
    /**
     * Null until onCreate has found every required view; onResume checks it before touching any
     * view.
     */
    public ContactFormViews binding;
    /**
     * Digits entered through the dial pad and the text written into the number field; each edit
     * goes here first and is then copied to the field.
     */
    public StringBuilder  enteredNumber;
    /**
     * Reset to the empty string in the constructor and again in onCreate.
     */
    public String        lastQuery;
    /**
     * Chooses the layout onCreate sets up: true shows the search field, false shows the dial pad
     * for add-call mode.
     */
    public boolean       searchFocused;
    /**
     * Caret index restored after the number field is rewritten, but only while that field has
     * focus; appendDigit and deleteDigit set it.
     */
    public int           cursorPosition;
    public boolean       isHandled;
    /**
     * Created only in add-call mode with the dialPadSound preference on; otherwise it stays null
     * and playDtmfTone does nothing.
     */
    public ToneGenerator toneGenerator;
    public ContactAdapter resultAdapter;
    /**
     * Copied from the boolean intent extra "addCall", which defaults to false.
     */
    public boolean       isAddCallMode;
    /**
     * Set once the contacts for this screen have loaded, so the dial pad's search switch can open.
     */
    public boolean       hasPendingChange;



    /**
     * Static, so it is shared by every instance; onCreate sets it true and onResume clears it
     * before starting a load.
     */
    public static  boolean needsContactsLoad = true;

    /**
     * Static raw list that filterContacts searches; onCreate replaces it with an empty list so a
     * new screen never reuses an old instance's contacts.
     */
    public static ArrayList allContacts = new ArrayList();

    /**
     * Sets starting values so appendDigit and refreshSearchText never see a null builder before
     * onCreate runs.
     */
    public SearchActivity() {
        this.enteredNumber = new StringBuilder();
        this.lastQuery = "";
    }

    /**
     * Stops any tone still playing so quick presses do not overlap, then plays the tone for the
     * digit for 100 ms.
     */
    public final void playDtmfTone(char digit) {
        ToneGenerator toneGenerator = SearchActivity.this.toneGenerator;
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
        ToneGenerator toneGenerator2 = SearchActivity.this.toneGenerator;
        if (toneGenerator2 != null) {
            // The map is keyed by Character; a key with no entry falls back to tone type -1.
            Object objOrDefault = PhoneCallUtils.keyToDigit.get(Character.valueOf(digit));
            int intValue = -1;
            if (objOrDefault != null) {
                intValue = ((Integer) objOrDefault).intValue();
            }
            toneGenerator2.startTone(intValue, 100);
        }
    }

    /**
     * With the number field focused, the digit is inserted at the caret; for example, "123" with
     * the caret at 1 and digit "9" gives "1923" and cursorPosition 2. Without focus it is appended
     * at the end. The field is refreshed in both cases.
     */
    public final void appendDigit(ContactFormViews dialPadScreen, String digit) {
        if (((EditText) dialPadScreen.titleText).isFocused()) {
            // Caps the caret at the builder's length so an index past the stored text cannot make
            // insert throw; only the upper bound is clamped.
            int iClampInt = RangesKt.coerceAtMost(((EditText) dialPadScreen.titleText).getSelectionStart(), SearchActivity.this.enteredNumber.length());
            SearchActivity.this.enteredNumber.insert(iClampInt, digit);
            SearchActivity.this.cursorPosition = digit.length() + iClampInt;
        } else {
            SearchActivity.this.enteredNumber.append(digit);
        }
        refreshSearchText(dialPadScreen);
    }

    /**
     * Replaces the whole field text with enteredNumber, which also fires the FieldTextWatcher that
     * onCreate adds to this field, then places the caret and updates the clear button.
     */
    public final void refreshSearchText(ContactFormViews dialPadScreen) {
        ((EditText) dialPadScreen.titleText).setText(SearchActivity.this.enteredNumber);
        EditText editText = (EditText) dialPadScreen.titleText;
        if (editText.isFocused()) {
            // cursorPosition must lie within 0..length of the new text, otherwise setSelection
            // throws IndexOutOfBoundsException.
            editText.setSelection(SearchActivity.this.cursorPosition);
        } else {
            // Without focus the caret goes to the end, which matches the append path in
            // appendDigit.
            editText.setSelection(SearchActivity.this.enteredNumber.length());
        }
        updateClearButton(dialPadScreen);
    }

    /**
     * Shows the clear button only while at least one digit is entered, so an empty number cannot
     * show it.
     */
    public final void updateClearButton(ContactFormViews dialPadScreen) {
        if (SearchActivity.this.enteredNumber.length() > 0) {
            ImageView imageView = ((DialPadViews) dialPadScreen.dataSource).clearBtn;
            AppUtils.checkNotNullWithMessage(imageView, "clearBtn");
            ActivityUtils.show(imageView);
        } else {
            ImageView imageView2 = ((DialPadViews) dialPadScreen.dataSource).clearBtn;
            AppUtils.checkNotNullWithMessage(imageView2, "clearBtn");
            ActivityUtils.hide(imageView2);
        }
    }

    // When cleared is true the whole number is wiped, otherwise one character before the cursor (or at the end) is removed.
    public final void deleteDigit(ContactFormViews dialPadScreen, boolean cleared) {
        if (cleared) {
            // Truncates the builder to length zero and moves the caret to the start.
            StringsKt.clear(SearchActivity.this.enteredNumber);
            SearchActivity.this.cursorPosition = 0;
        } else if (SearchActivity.this.enteredNumber.length() > 0) {
            if (((EditText) dialPadScreen.titleText).isFocused()) {
                // Deletes the character just before the caret; with the caret at 0 nothing is
                // removed. For example, "123" with the caret at 2 becomes "13" and cursorPosition
                // 1.
                if (((EditText) dialPadScreen.titleText).getSelectionStart() - 1 >= 0) {
                    SearchActivity.this.cursorPosition = ((EditText) dialPadScreen.titleText).getSelectionStart() - 1;
                    SearchActivity.this.enteredNumber.deleteCharAt(((EditText) dialPadScreen.titleText).getSelectionStart() - 1);
                }
            } else {
                // Without focus the last character goes; the length check above keeps an empty
                // builder from reaching deleteCharAt(-1).
                StringBuilder sb = SearchActivity.this.enteredNumber;
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        refreshSearchText(dialPadScreen);
        updateClearButton(dialPadScreen);
    }

    /**
     * Returns without filtering when the query starts with two spaces, so "  jo" does nothing. Any
     * other query runs a ContactFilter over allContacts with flag true, and the matches go to a
     * ResultDispatcher (code 14) that carries the query.
     */
    public final void filterContacts(String newText) {
        AppUtils.checkParameterIsNotNull(newText, "newText");
        if (newText.startsWith("  ")) {
            return;
        }
        new ContactFilter(allContacts, true, new ResultDispatcher(14, this, newText)).filter(newText);
    }


    /**
     * Hands super the context returned by ActivityUtils.wrapLocaleContext instead of the raw base,
     * so this activity's resource lookups go through that wrapped context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        AppUtils.checkParameterIsNotNull(base, "base");
        super.attachBaseContext(ActivityUtils.wrapLocaleContext(base));
    }

    /**
     * Binds every required view or throws, resets the shared contact state, then wires listeners
     * for the dial pad or the search mode. It ends by logging a create event and adding a
     * back-press callback.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View inflate;
        LinearLayout root;
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        // Inflated with no parent and attachToRoot false; the root becomes the content view once
        // every child is found.
        inflate = getLayoutInflater().inflate(R.layout.activity_search, null, false);

        // Each required view is looked up in turn; a missing one falls through to the exception below.
        int i = R.id.adsLayout;
        // i always holds the ID being looked up, so the exception after the nested checks names
        // the first view that is missing.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.adsLayout);
        if (relativeLayout != null) {
            i = R.id.adsTextLinear;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.adsTextLinear);
            if (linearLayout != null) {
                i = R.id.backBtn;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backBtn);
                if (imageView != null) {
                    i = R.id.closeIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.closeIcon);
                    if (imageView2 != null) {
                        i = R.id.dialPadContainer;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dialPadContainer);
                        if (linearLayout2 != null) {
                            i = R.id.dialPadLayout;
                            View dialPadView = ViewBindings.findChildViewById(inflate, R.id.dialPadLayout);
                            if (dialPadView != null) {
                                // The dial pad is an included layout bound separately into
                                // DialPadViews, which exposes the keys, callBtn and clearBtn.
                                DialPadViews dialPadViews0 = DialPadViews.bind(dialPadView);
                                i = R.id.frameLayout;
                                FrameLayout nativeAdLayoutLarge = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayout);
                                if (nativeAdLayoutLarge != null) {
                                    // The inflated root must be a LinearLayout; it is both the
                                    // holder's root and the content view.
                                    root = (LinearLayout) inflate;
                                    i = R.id.noDataLayout;
                                    View noDataView = ViewBindings.findChildViewById(inflate, R.id.noDataLayout);
                                    if (noDataView != null) {
                                        LayoutBinding noDataBinding = LayoutBinding.bind(noDataView);
                                        i = R.id.numberEdtTxt;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.numberEdtTxt);
                                        if (editText != null) {
                                            i = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                            if (progressBar != null) {
                                                i = R.id.recyclerView;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                                if (recyclerView != null) {
                                                    i = R.id.searchIcon;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.searchIcon);
                                                    if (imageView3 != null) {
                                                        i = R.id.searchView;
                                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.searchView);
                                                        if (editText2 != null) {
                                                            // Holder fields are read by use below: phoneView is
                                                            // the dial pad container, dataSource the dial pad,
                                                            // titleText the number field, searchText the search
                                                            // field and progressView the progress bar.
                                                            this.binding = new ContactFormViews(root, relativeLayout, imageView, imageView2, linearLayout2, dialPadViews0, nativeAdLayoutLarge, noDataBinding, editText, progressBar, recyclerView, imageView3, editText2);
                                                            setContentView(root);
                                                            View findViewById = findViewById(R.id.main);
                                                            IndexedCallback insetsListener = new IndexedCallback(21);
                                                            ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);

                                                            // Resetting both statics here makes the next
                                                            // onResume load contacts again for this new
                                                            // instance.
                                                            allContacts = new ArrayList();
                                                            needsContactsLoad = true;

                                                            boolean bool = getIntent().getBooleanExtra("addCall", false);
                                                            isAddCallMode = bool;
                                                            ContactFormViews binding23 = this.binding;
                                                            if (binding23 != null) {

                                                                if (binding23 != null) {
                                                                    // Replaces the constructor's builder so a recreated
                                                                    // activity starts with an empty number and search
                                                                    // mode off.
                                                                    this.enteredNumber = new StringBuilder();
                                                                    this.searchFocused = false;
                                                                    this.lastQuery = "";
                                                                }
                                                                // Add-call mode: the dial pad container is shown and
                                                                // the tone generator is set up from the DialerPref
                                                                // preferences.
                                                                if (bool) {
                                                                    this.searchFocused = false;
                                                                    this.lastQuery = "";
                                                                    LinearLayout linearLayout3 = (LinearLayout) binding23.phoneView;
                                                                    AppUtils.checkNotNullWithMessage(linearLayout3, "dialPadContainer");
                                                                    ActivityUtils.show(linearLayout3);
                                                                    SharedPreferences prefs = getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                                                                    boolean bool2 = prefs.getBoolean("dialPadSound", true);
                                                                    if (bool2) {
                                                                        // 80 is the volume on ToneGenerator's 0–100
                                                                        // scale. The generator is
                                                                        // only created when the dialPadSound preference is
                                                                        // on, which is its default.
                                                                        this.toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
                                                                    }

                                                                } else {
                                                                    // Search mode: the search field will take focus
                                                                    // below, and an interstitial ad is requested with
                                                                    // the tag "SearchActOnCrt".
                                                                    this.searchFocused = true;
                                                                    DialerGglInterAds.GglInterAdsShow(this, "SearchActOnCrt");
                                                                }
                                                                ((ImageView) binding23.avatarView).setOnClickListener(new DialPadClickListener(this, binding23, 10));
                                                                View avatar = (ImageView) binding23.addButton;
                                                                ((ImageView) avatar).setOnClickListener(new DialPadClickListener(this, binding23, 1));
                                                                View name = (ImageView) binding23.nameView;
                                                                ((ImageView) name).setOnClickListener(new DialPadClickListener(binding23, this));
                                                                EditText editText3 = (EditText) binding23.titleText;
                                                                // Keeps the soft keyboard closed when the number
                                                                // field gains focus, so digits arrive through the
                                                                // dial pad keys.
                                                                editText3.setShowSoftInputOnFocus(false);
                                                                DialPadViews dialPadViews = (DialPadViews) binding23.dataSource;
                                                                dialPadViews.dialKey3.setOnClickListener(new DialPadClickListener(this, binding23, 3));
                                                                dialPadViews.dialKey4.setOnClickListener(new DialPadClickListener(this, binding23, 4));
                                                                dialPadViews.dialKey5.setOnClickListener(new DialPadClickListener(this, binding23, 5));

                                                                dialPadViews.dialKey6.setOnClickListener(new DialPadClickListener(this, binding23, 6));
                                                                dialPadViews.dialKey7.setOnClickListener(new DialPadClickListener(this, binding23, 7));
                                                                dialPadViews.dialKey8.setOnClickListener(new DialPadClickListener(this, binding23, 8));
                                                                dialPadViews.dialKey9.setOnClickListener(new DialPadClickListener(this, binding23, 9));
                                                                dialPadViews.dialKey11.setOnClickListener(new DialPadClickListener(this, binding23, 11));
                                                                dialPadViews.dialKey12.setOnClickListener(new DialPadClickListener(this, binding23, 12));
                                                                dialPadViews.dialKey13.setOnClickListener(new DialPadClickListener(this, binding23, 13));
                                                                dialPadViews.dialKey14.setOnClickListener(new DialPadClickListener(this, binding23, 14));
                                                                dialPadViews.dialKey15.setOnClickListener(new DialPadClickListener(this, binding23, 15));
                                                                // The call button uses a ClickActionListener (code
                                                                // 4) and does not receive the binding.
                                                                dialPadViews.callBtn.setOnClickListener(new ClickActionListener(this, 4));
                                                                dialPadViews.clearBtn.setOnClickListener(new DialPadClickListener(this, binding23, 0));
                                                                // A long press on clear goes to a LongClickHandler,
                                                                // separate from the short-press listener above.
                                                                dialPadViews.clearBtn.setOnLongClickListener(new LongClickHandler(3, this, binding23));
                                                                // Watches the number field, including the rewrites
                                                                // that refreshSearchText makes.
                                                                editText3.addTextChangedListener(new FieldTextWatcher(3, this, binding23));

                                                                boolean bool2 = this.searchFocused;
                                                                EditText editText4 = (EditText) binding23.searchText;
                                                                // Search mode hides one header button, shows the
                                                                // search field and another button, then requests
                                                                // focus; dial mode reverses the visibility and
                                                                // empties and unfocuses the search field.
                                                                if (bool2) {
                                                                    ActivityUtils.hide(avatar);
                                                                    AppUtils.checkNotNullWithMessage(editText4, "searchView");
                                                                    ActivityUtils.show(editText4);
                                                                    ActivityUtils.show(name);
                                                                    try {
                                                                        editText4.setOnFocusChangeListener(new FocusChangeListener(4, this, editText4));
                                                                        editText4.requestFocus();
                                                                    } catch (Exception e) {
                                                                    }
                                                                } else {
                                                                    ActivityUtils.show(avatar);
                                                                    AppUtils.checkNotNullWithMessage(editText4, "searchView");
                                                                    ActivityUtils.hide(editText4);
                                                                    editText4.getText().clear();
                                                                    editText4.clearFocus();
                                                                    ActivityUtils.hide(name);
                                                                }
                                                                // The editor-action listener and text watcher are
                                                                // attached in both modes, so typing in the search
                                                                // field always reaches SearchTextWatcher.
                                                                editText4.setOnEditorActionListener(new EditorActionListener(binding23, this));
                                                                editText4.addTextChangedListener(new SearchTextWatcher(this));

                                                            }

                                                            Log.e("PhoneDialer----", "SearchActOnCrt");
                                                            // Analytics are logged only when the application has
                                                            // set its shared FirebaseAnalytics instance.
                                                            FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
                                                            if (firebaseAnalytics != null) {
                                                                StringUtils2.logEvent(firebaseAnalytics, "SearchActOnCrt");
                                                            }
                                                            // Back presses go to SearchCallback through the
                                                            // dispatcher instead of the default finish.
                                                            BackPressHelper.addCallback(getOnBackPressedDispatcher(), new SearchCallback(this, 0));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the saved ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    /**
     * Logs a resume event, then starts a contact load when the binding exists and
     * needsContactsLoad is still set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("PhoneDialer----", "SearchActOnRsm");
        FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            StringUtils2.logEvent(firebaseAnalytics, "SearchActOnRsm");
        }
        ContactFormViews binding2 = this.binding;
        if (binding2 != null && needsContactsLoad) {
            ProgressBar progressBar = (ProgressBar) binding2.progressView;
            AppUtils.checkNotNullWithMessage(progressBar, "progressBar");
            // The progress bar is shown before the load starts, and the result handler receives
            // the list when it is ready.
            ActivityUtils.show(progressBar);

            // Cleared before the load starts, so a later onResume while the first load is still
            // running does not start another.
            needsContactsLoad = false;

            // One ResultDispatcher (code 15) carrying the binding handles both paths below, so
            // they end in the same handler.
            ResultDispatcher resultDispatcher = new ResultDispatcher(15, this, binding2);
            if (!ActivityUtils.hasPermission(this, "android.permission.READ_CONTACTS")) {
                ArrayList arrayList = new ArrayList();
                // Without READ_CONTACTS no query runs; an empty list goes synchronously to the
                // same handler.
                resultDispatcher.invoke(arrayList);
                return;
            } else {
                // SearchContactsLoader runs on Dispatchers.IO in a newly created scope and is
                // given the dispatcher to deliver its list.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchContactsLoader(this, resultDispatcher, null));
                return;
            }
        }

    }

    /**
     * Releases the tone generator's native resources and clears the field before super.onDestroy,
     * so playDtmfTone's null checks skip it afterwards.
     */
    @Override
    public void onDestroy() {
        if (this.toneGenerator != null) {
            this.toneGenerator.release();
            this.toneGenerator = null;
        }
        super.onDestroy();
    }

}
