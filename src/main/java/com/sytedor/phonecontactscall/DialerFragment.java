/*
 * Dial-pad screen that keeps the typed number in a static StringBuilder shared with its listeners
 * and callbacks, mirrors it into an EditText that never opens the keyboard, and shows a contact
 * list below. onCreateView binds views by hand, creates the adapter, creates a DTMF ToneGenerator
 * when the dialPadSound preference is on, and gives every key a listener holding this fragment and
 * the binding. Edits go through appendDigits or deleteDigit, which change the builder and then
 * call refreshNumberField to rewrite the field, place the cursor and toggle the clear button.
 * onResume shows the progress bar, reloads contacts, clears the number after a call and rebuilds
 * the tone generator.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;

import java.util.ArrayList;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class DialerFragment extends Fragment {
    /**
     * Created once by setupContactList and null until then; callbacks check it before updating.
     */
    public ContactAdapter adapter;
    /**
     * Set in onCreateView; methods that touch views do nothing while it is null.
     */
    public ActivityMainBinding binding;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher;
    public String searchQuery = "";
    /**
     * Null when the dialPadSound preference is off, in which case playDtmfTone plays nothing.
     */
    public ToneGenerator toneGenerator;
    public String numberToCall = "";
    /**
     * Where refreshNumberField puts the cursor after a focused edit, applied only if it does not
     * exceed the text length.
     */
    public int cursorPosition = 0;
    /**
     * Static, so the typed number outlives fragment recreation and is shared with the callbacks;
     * edits must go through this builder, because the EditText is rewritten from it.
     */
    public static final StringBuilder numberBuilder = new StringBuilder();
    // The same builder, under the name the add-contact and role callbacks read.
    public static final StringBuilder dialedNumber = numberBuilder;
    /**
     * Static cache of all contacts, shown again whenever the typed number becomes empty.
     */
    public static final ArrayList contactList = new ArrayList();

    public DialerFragment() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DialerMenuListener(this));
        this.permissionLauncher = launcher;
    }

    /**
     * Inserts at the cursor when the field is focused and appends otherwise. Example: builder
     * "12345" with selection at 2 and str "9" gives insertAt = min(2, 5) = 2, builder "129345" and
     * cursorPosition 3. The cap keeps the index inside the builder if the field's selection runs
     * past it.
     */
    public final void appendDigits(ActivityMainBinding o, String str) {
        boolean focused = ((EditText) o.numberEdtTxt).isFocused();
        StringBuilder sb = numberBuilder;
        if (focused) {
            int insertAt = RangesKt.coerceAtMost(((EditText) o.numberEdtTxt).getSelectionStart(), sb.length());
            sb.insert(insertAt, str);
            this.cursorPosition = str.length() + insertAt;
        } else {
            sb.append(str);
        }
        refreshNumberField();
    }

    public final void updateClearButton(ActivityMainBinding o) {
        // Hiding uses INVISIBLE so the add-number text keeps its space and the layout does not
        // jump.
        if (numberBuilder.length() > 0) {
            ImageView clearBtn = ((DialPadViews) o.dialPad).clearBtn;
            ActivityUtils.show(clearBtn);
            String string = getString(R.string.add_number);
            TextView addNumberTxt = (TextView) o.addNumberTxt;
            addNumberTxt.setText(string);
            addNumberTxt.setVisibility(View.VISIBLE);
        } else {
            ImageView clearBtn2 = ((DialPadViews) o.dialPad).clearBtn;
            ActivityUtils.hide(clearBtn2);
            TextView addNumberTxt2 = (TextView) o.addNumberTxt;
            addNumberTxt2.setText("");
            addNumberTxt2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With z true, everything is cleared, as onResume does after a call. With z false, one
     * character is removed: the one before the cursor if the field is focused, else the last.
     * Example: "12345" with selection 3 gives index 2, so it becomes "1245" with the cursor at 2.
     * A cursor at 0 gives -1 and nothing is removed.
     */
    public final void deleteDigit(ActivityMainBinding o, boolean z) {
        StringBuilder sb = numberBuilder;
        if (z) {
            StringsKt.clear(sb);
            this.cursorPosition = 0;
        } else if (sb.length() > 0) {
            if (((EditText) o.numberEdtTxt).isFocused()) {
                int selectionStart = ((EditText) o.numberEdtTxt).getSelectionStart() - 1;
                if (selectionStart >= 0) {
                    this.cursorPosition = selectionStart;
                    sb.deleteCharAt(selectionStart);
                }
            } else {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        refreshNumberField();
        updateClearButton(o);
    }

    /**
     * Stops any tone still sounding so quick taps do not overlap. It then plays 100 ms of the tone
     * that keyToDigit maps c to; an unmapped key passes -1 to startTone.
     */
    public final void playDtmfTone(char c) {
        ToneGenerator toneGenerator = this.toneGenerator;
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
        ToneGenerator toneGenerator2 = this.toneGenerator;
        if (toneGenerator2 != null) {
            Integer tone = (Integer) PhoneCallUtils.keyToDigit.get(c);
            if (tone == null) {
                tone = -1;
            }
            int value = tone;
            toneGenerator2.startTone(value, 100);
        }
    }

    public final void setupContactList(ActivityMainBinding activityMainBinding) {
        // Later calls reuse the adapter and reload the cached contactList instead of building a
        // new one.
        ContactAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList arrayList = contactList;
            adapter.updateList(arrayList);
            updateContactList(arrayList);
            return;
        }
        // Without an attached activity nothing is built and adapter stays null, so the next call
        // tries again.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayList contacts = new ArrayList();
            ContactListBinder callback = new ContactListBinder(activity, this, 1);
            final ContactAdapter contactAdapter = new ContactAdapter();
            contactAdapter.contacts = contacts;
            contactAdapter.bindCallback = callback;
            // Six background colours are handed to the adapter.
            contactAdapter.colors = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.color.lightGreen), Integer.valueOf(R.color.peach), Integer.valueOf(R.color.sky), Integer.valueOf(R.color.lightPurple), Integer.valueOf(R.color.yellow), Integer.valueOf(R.color.teal)});
            this.adapter = contactAdapter;
            RecyclerView recyclerView = (RecyclerView) activityMainBinding.recyclerView;
            recyclerView.setAdapter(contactAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Starts with the empty state shown until contacts arrive.
            updateContactList(new ArrayList<>());
        }
    }

    public final void updateContactList(ArrayList arrayList) {
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding != null) {
            LayoutBinding noData = (LayoutBinding) activityMainBinding.noDataLayout;
            if (noData != null) {
                // The no-data layout is shown only for an empty list, and its icon is always
                // hidden.
                boolean empty = arrayList.isEmpty();
                LinearLayout root = (LinearLayout) noData.root;
                if (empty) {
                    ActivityUtils.show(root);
                } else {
                    ActivityUtils.hide(root);
                }
                ImageView ivIcon = (ImageView) noData.ivIcon;
                ActivityUtils.hide(ivIcon);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            // Hides, on the UI thread, the progress bar that onResume showed.
            activity.runOnUiThread(new DialerUiRunnable(this, 0));
        }
    }

    public final void refreshNumberField() {
        ActivityMainBinding o = this.binding;
        if (o != null) {
            StringBuilder builder = numberBuilder;
            EditText numberEdtTxt = (EditText) o.numberEdtTxt;
            // setText resets the cursor, so the code below puts it back: at cursorPosition when
            // focused, else at the end.
            numberEdtTxt.setText(builder);
            if (numberEdtTxt.isFocused()) {
                // setSelection throws for an index past the text, so the length is checked first.
                if (numberEdtTxt.getText().length() >= this.cursorPosition) {
                    numberEdtTxt.setSelection(this.cursorPosition);
                }
            } else if (numberEdtTxt.getText().length() >= builder.length()) {
                numberEdtTxt.setSelection(builder.length());
            }
            updateClearButton(o);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and the container argument is not used.
        View view = getLayoutInflater().inflate(R.layout.fragment_dialer, null, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first required view that is absent.
        int missingId = R.id.addNumberTxt;
        TextView addNumberTxt = (TextView) ViewBindings.findChildViewById(view, R.id.addNumberTxt);
        if (addNumberTxt != null) {
            missingId = R.id.dialPadLayout;
            View dialPadLayout = ViewBindings.findChildViewById(view, R.id.dialPadLayout);
            if (dialPadLayout != null) {
                DialPadViews dialPad = DialPadViews.bind(dialPadLayout);
                missingId = R.id.dialerLinear;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.dialerLinear) != null) {
                    missingId = R.id.materialToolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.materialToolbar);
                    if (materialToolbar != null) {
                        missingId = R.id.noDataLayout;
                        View noDataLayout = ViewBindings.findChildViewById(view, R.id.noDataLayout);
                        if (noDataLayout != null) {
                            LayoutBinding noData = LayoutBinding.bind(noDataLayout);
                            missingId = R.id.numberEdtTxt;
                            EditText numberEdtTxt = (EditText) ViewBindings.findChildViewById(view, R.id.numberEdtTxt);
                            if (numberEdtTxt != null) {
                                // piLoading is the only view allowed to be missing; users of it
                                // check for null.
                                LinearProgressIndicator piLoading = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.piLoading);
                                missingId = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                if (recyclerView != null) {
                                    ActivityMainBinding binding2 = new ActivityMainBinding((LinearLayout) view, addNumberTxt, dialPad, materialToolbar, noData, numberEdtTxt, piLoading, recyclerView);
                                    this.binding = binding2;
                                    Context activity = getActivity();
                                    if (activity != null) {
                                        SharedPreferences sharedPreferences = activity.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
                                        if (sharedPreferences.getBoolean("dialPadSound", true)) {
                                            // DTMF stream at volume 80
                                            toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
                                        }
                                    }
                                    // Stops the soft keyboard from opening while still letting the
                                    // field show a cursor, so input comes only from the dial pad.
                                    numberEdtTxt.setShowSoftInputOnFocus(false);
                                    setupContactList(binding2);
                                    updateClearButton(binding2);
                                    materialToolbar.inflateMenu(R.menu.dialer_menu);
                                    materialToolbar.setOnMenuItemClickListener(new DialerMenuListener(this));
                                    // The int given to each DialPadClickListener selects its key;
                                    // 11 goes to the clear button below.
                                    dialPad.keyButton8.setOnClickListener(new DialPadClickListener(this, binding2, 8));
                                    dialPad.keyButton12.setOnClickListener(new DialPadClickListener(this, binding2, 12));
                                    dialPad.keyButton0.setOnClickListener(new DialPadClickListener(this, binding2, 0));
                                    dialPad.keyButton1.setOnClickListener(new DialPadClickListener(this, binding2, 1));
                                    dialPad.keyButton2.setOnClickListener(new DialPadClickListener(this, binding2, 2));
                                    dialPad.keyButton3.setOnClickListener(new DialPadClickListener(this, binding2, 3));
                                    dialPad.keyButton4.setOnClickListener(new DialPadClickListener(this, binding2, 4));
                                    dialPad.keyButton5.setOnClickListener(new DialPadClickListener(this, binding2, 5));
                                    dialPad.keyButton6.setOnClickListener(new DialPadClickListener(this, binding2, 6));
                                    dialPad.keyButton7.setOnClickListener(new DialPadClickListener(this, binding2, 7));
                                    dialPad.keyButton9.setOnClickListener(new DialPadClickListener(this, binding2, 9));
                                    dialPad.keyButton10.setOnClickListener(new DialPadClickListener(this, binding2, 10));
                                    dialPad.callBtn.setOnClickListener(new DialerClickListener(this, 0));
                                    View clearBtn = dialPad.clearBtn;
                                    clearBtn.setOnClickListener(new DialPadClickListener(this, binding2, 11));
                                    clearBtn.setOnLongClickListener(new LongClickHandler(2, this, binding2));
                                    numberEdtTxt.addTextChangedListener(new FieldTextWatcher(2, this, binding2));
                                    addNumberTxt.setOnClickListener(new DialerClickListener(this, 1));
                                    ActivityMainBinding current = this.binding;
                                    return current != null ? (LinearLayout) current.rootView : null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The progress bar stays visible until updateContactList hides it after the load.
            activity.runOnUiThread(new DialerUiRunnable(this, 1));
            ResultDispatcher dispatcher = new ResultDispatcher(11, activity, this);
            // Contacts are reloaded on every resume, not just the first.
            ActivityUtils.launch(new ContactsLoader(activity, dispatcher, 0));
        }
        // Set by the call button before the call starts, so returning from a call clears the typed
        // number.
        if (MainActivity.isReviewTriggered) {
            ActivityMainBinding it = this.binding;
            if (it != null) {
                deleteDigit(it, true);
            }
        }
        // Any exception here is swallowed so that onResume continues.
        try {
            ActivityMainBinding it2 = this.binding;
            if (it2 != null) {
                TextView numberField = (EditText) it2.numberEdtTxt;
                if (numberField != null) {
                    numberField.setShowSoftInputOnFocus(false);
                }
            }
        } catch (Exception unused) {
        }
        // The new generator is built before the old one is released, so the generator from
        // onCreateView or an earlier resume is freed. If the preference is off, toneGenerator ends
        // up null.
        Context activity2 = getActivity();
        ToneGenerator generator;
        if (activity2 != null) {
            SharedPreferences sharedPreferences = activity2.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("dialPadSound", true)) {
                generator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
            } else {
                generator = null;
            }
        } else {
            generator = null;
        }
        if (this.toneGenerator != null) {
            this.toneGenerator.release();
        }
        this.toneGenerator = generator;
    }

    @Override
    public final void onDestroy() {
        // Frees the native tone resources and nulls the field so later playDtmfTone calls do
        // nothing.
        if (this.toneGenerator != null) {
            this.toneGenerator.release();
            this.toneGenerator = null;
        }
        super.onDestroy();
    }
}
