/*
 * Binds one account row of a chooser list. It reads the Account at the given position, shows its
 * formatted type and its name, and checks the radio button only when the shared RatingState points
 * at this row. It then installs an AccountSelectListener that moves the selection to this row and
 * refreshes the adapter held in onSelect, so every row is bound again and one radio stays checked.
 * Both switch cases run the same steps; the variant only decides which variant the listener is
 * given.
 */
package com.sytedor.phonecontactscall;

import android.accounts.Account;
import android.widget.TextView;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class AccountListBinder implements RowBinder {
    /**
     * Any value other than 0 takes the default case, which differs only in passing 1 to
     * AccountSelectListener.
     */
    public final int variant;

    /**
     * The same RatingState goes to every listener this binder creates, so a click on one row
     * changes what later binds of all rows see.
     */
    public final RatingState selectionHolder;

    /**
     * Its element, when not null, is cast to ContactNumberAdapter by the click listener and
     * refreshed after a selection change.
     */
    public final Ref.ObjectRef onSelect;

    public AccountListBinder(RatingState selectionHolder, Ref.ObjectRef onSelect, int variant) {
        this.variant = variant;
        this.selectionHolder = selectionHolder;
        this.onSelect = onSelect;
    }

    @Override
    public final Object bind(Object holderArg, Object positionArg, Object extraArg, Object listArg) {
        switch (this.variant) {
            case 0: {
                SaveContactDialogItemBinding holder = (SaveContactDialogItemBinding) holderArg;
                int position = ((Integer) positionArg).intValue();
                ArrayList accountList = (ArrayList) listArg;

                AppUtils.checkParameterIsNotNull(holder, "holder");
                AppUtils.checkParameterIsNotNull(accountList, "adapterList");
                // Position indexes the list directly, so it must lie in 0..size-1 or ArrayList.get
                // throws IndexOutOfBoundsException.
                Object obj = accountList.get(position);
                AppUtils.checkNotNullWithMessage(obj, "get(...)");
                Account account = (Account) obj;
                // Accounts of type Phone hide the name line; the else branch shows it again, so a
                // holder reused after a Phone row does not stay hidden.
                if (AppUtils.objectsEqual(account.type, "Phone")) {
                    TextView textView = holder.accountValueText;
                    AppUtils.checkNotNullWithMessage(textView, "accountValueText");
                    ActivityUtils.hideView(textView);
                } else {
                    ActivityUtils.showView(holder.accountValueText);
                }
                String type = account.type;
                AppUtils.checkNotNullWithMessage(type, "type");
                holder.accountText.setText(StringUtils.formatAccountType(type));
                holder.accountValueText.setText(account.name);
                // Example: with selectedIndex 2, only the row at position 2 is checked and every
                // other row is cleared.
                holder.radioButton.setChecked(selectionHolder.selectedIndex == position);
                holder.contentLayout.setOnClickListener(new AccountSelectListener(selectionHolder, position, onSelect, 0));
                return Unit.INSTANCE;
            }
            default: {
                SaveContactDialogItemBinding holder = (SaveContactDialogItemBinding) holderArg;
                int position = ((Integer) positionArg).intValue();
                ArrayList accountList = (ArrayList) listArg;

                AppUtils.checkParameterIsNotNull(holder, "holder");
                AppUtils.checkParameterIsNotNull(accountList, "adapterList");
                Object obj = accountList.get(position);
                AppUtils.checkNotNullWithMessage(obj, "get(...)");
                Account account = (Account) obj;
                if (AppUtils.objectsEqual(account.type, "Phone")) {
                    TextView textView = holder.accountValueText;
                    AppUtils.checkNotNullWithMessage(textView, "accountValueText");
                    ActivityUtils.hideView(textView);
                } else {
                    ActivityUtils.showView(holder.accountValueText);
                }
                String type = account.type;
                AppUtils.checkNotNullWithMessage(type, "type");
                holder.accountText.setText(StringUtils.formatAccountType(type));
                holder.accountValueText.setText(account.name);
                holder.radioButton.setChecked(selectionHolder.selectedIndex == position);
                holder.contentLayout.setOnClickListener(new AccountSelectListener(selectionHolder, position, onSelect, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
