/*
 * On a Unit signal, fills the binding's contacts_grid RecyclerView for a CallingActivity. It
 * builds an adapter over contacts, wired to a CallingActionHandler and to a CallDetailsBinder that
 * shares items and the dialog, and lays it out as a vertical list. The fields are fixed at
 * construction, so each invoke replaces the grid's adapter with a new one built from the same
 * lists.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ContactListBinder2 implements ResultCallback {
    public final SimpleViewBinding binding;
    public final ArrayList contacts;
    public final CallingActivity activity;
    public final Dialog dialog;
    public final ArrayList items;

    public ContactListBinder2(CallingActivity callingActivity, ArrayList arrayList, SimpleViewBinding binding, ArrayList items, Dialog dialog) {
        this.activity = callingActivity;
        this.contacts = arrayList;
        this.binding = binding;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        CallingActivity context = this.activity;
        // The argument carries no data, but it must be a non-null Unit or the cast or check
        // throws.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        CallingActionHandler actionHandler = new CallingActionHandler(context, 5);
        CallDetailsBinder callDetailsBinder = new CallDetailsBinder(this.items, context, this.dialog);
        ContactNumberAdapter items = new ContactNumberAdapter(this.contacts, actionHandler, callDetailsBinder);
        context.getClass();
        RecyclerView recyclerView = (RecyclerView) this.binding.contacts_grid;
        recyclerView.setAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return Unit.INSTANCE;
    }
}
