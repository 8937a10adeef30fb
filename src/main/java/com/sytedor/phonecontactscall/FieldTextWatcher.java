/*
 * Reacts to text edits once they are complete, with caseId choosing the screen. Cases 0 and 1 send
 * the trimmed text of a mail or number row, with its adapter position, to the adapter's
 * editListener. Case 2 updates the dialer's query and filters its contacts again, and any other
 * value does the same for the search screen's full contact list. holder and owner carry the
 * adapter, fragment or activity and the row holder or view binding that each branch casts.
 * beforeTextChanged and onTextChanged take no action, so all work happens in afterTextChanged.
 */
package com.sytedor.phonecontactscall;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import kotlin.text.StringsKt;

public final class FieldTextWatcher implements TextWatcher {
    // Selects which text-change behaviour this instance performs.
    public final int caseId;
    public final Object holder;
    public final Object owner;

    public FieldTextWatcher(int caseId, Object holder, Object owner) {
        this.caseId = caseId;
        this.holder = holder;
        this.owner = owner;
    }

    private final void ignoreChange1(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void ignoreChange2(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void ignoreChange3(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void ignoreChange4(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void ignoreChange5(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void ignoreChange6(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void ignoreChange7(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void ignoreChange8(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void afterTextChanged(Editable args) {
        final Object holder = this.holder;
        final Object owner = this.owner;
        switch (caseId) {
            default: {
                // String.valueOf on a null String returns "null", so a null Editable makes
                // lastQuery the text "null", while enteredNumber below receives an empty string
                // instead.
                final String entered = String.valueOf(args != null ? args.toString() : null);
                final SearchActivity searchActivity = (SearchActivity) holder;
                searchActivity.lastQuery = entered;
                // The filter runs on every change. enteredNumber is rewritten only while the title
                // field has focus, so edits made without that focus filter the list without
                // changing it.
                new ContactFilter(SearchActivity.allContacts, false, new ActivityFilterCallback(searchActivity)).filter(searchActivity.lastQuery);
                if (((EditText) ((ContactFormViews) owner).titleText).isFocused()) {
                    StringsKt.clear(searchActivity.enteredNumber);
                    final StringBuilder enteredNumber = searchActivity.enteredNumber;

                    String value;
                    if (args != null) {
                        value = args.toString();
                        if (value == null) {
                            value = "";
                        }
                    } else {
                        value = "";
                    }
                    enteredNumber.append(value);
                    searchActivity.updateClearButton((ContactFormViews) owner);
                    return;
                }
                return;
            }
            case 2: {
                // The text goes into searchQuery, but the filter below reads the static
                // numberBuilder. The builder is replaced with this text only while numberField has
                // focus, so without focus the filter runs on the builder's earlier contents.
                final String searchQuery = (args != null) ? String.valueOf(args.toString()) : "null";
                final DialerFragment dialerFragment = (DialerFragment) holder;
                dialerFragment.searchQuery = searchQuery;
                if (((EditText) ((ActivityMainBinding) owner).numberField).isFocused()) {
                    // numberBuilder is static, so every DialerFragment instance shares its
                    // contents.
                    StringsKt.clear(DialerFragment.numberBuilder);
                    DialerFragment.numberBuilder.append(dialerFragment.searchQuery);
                    dialerFragment.updateClearButton((ActivityMainBinding) owner);
                }
                new ContactFilter(DialerFragment.contactList, new DialerCallback(dialerFragment, 2)).filter(DialerFragment.numberBuilder.toString());
                return;
            }
            case 1: {
                final StatusCallback editListener = ((ContactFieldAdapter) holder).editListener;
                final int adapterPosition = ((NumberViewHolder) owner).getAdapterPosition();
                // A null Editable throws IllegalArgumentException instead of reporting anything.
                if (args == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // The text is trimmed before it is reported: typing " 555 " sends "555" together
                // with the row's current adapter position.
                editListener.notifyMessage(adapterPosition, StringsKt.trim(args).toString());
                return;
            }
            case 0: {
                final StatusCallback editListener = ((ContactFieldAdapter) holder).editListener;
                final int adapterPosition = ((MailViewHolder) owner).getAdapterPosition();
                if (args == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                editListener.notifyMessage(adapterPosition, StringsKt.trim(args).toString());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        int kind = this.caseId;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        int kind = this.caseId;
    }
}
