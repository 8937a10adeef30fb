/*
 * Reacts to a view gaining focus by scheduling keyboard or focus work, with type deciding which
 * objects target and holder must be. Types 0 to 2 post a TaskRunnable on the focused field's own
 * view, so it runs in a later pass of the UI loop. Type 3 and above launch a coroutine in
 * GlobalScope on the main dispatcher. Losing focus does nothing in every branch.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.view.View;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;
    public final Object holder;

    /**
     * The objects must match type. For 0 to 2, target is the number holder, mail holder or
     * binding, and holder is the AddContactActivity. For 3, target is a DeclineActivity and holder
     * an AddDataDialogBinding. Otherwise target is an Activity and holder a View.
     */
    public FocusChangeListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.holder = obj2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        GlobalScope appScopes = GlobalScope.INSTANCE;
        Object obj = this.holder;
        Object obj2 = this.target;
        switch (this.type) {
            case 0: 
                if (z) {
                    NumberViewHolder numberViewHolder = (NumberViewHolder) obj2;
                    // The TaskRunnable type is set per branch: 1 for number rows, 2 for mail rows,
                    // 0 for the search input.
                    numberViewHolder.numberField.post(new TaskRunnable(1, (AddContactActivity) obj, numberViewHolder));
                }
                break;
            case 1: 
                if (z) {
                    MailViewHolder mailViewHolder = (MailViewHolder) obj2;
                    mailViewHolder.mailField.post(new TaskRunnable(2, (AddContactActivity) obj, mailViewHolder));
                }
                break;
            case 2: 
                if (z) {
                    ContactListBinding binding = (ContactListBinding) obj2;
                    binding.searchInput.post(new TaskRunnable(0, (AddContactActivity) obj, binding));
                }
                break;
            case 3: 
                if (z) {
                    // Returns right after launching; the break below is reached only when focus is
                    // lost.
                    BuildersKt.launch(appScopes, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowKeyboardCoroutine((DeclineActivity) obj2, (AddDataDialogBinding) obj, null));
                    return;
                } else {
                    break;
                }
            default: 
                if (z) {
                    BuildersKt.launch(appScopes, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowSoftInputCoroutine((Activity) obj2, (View) obj, null));
                }
                break;
        }
    }
}
