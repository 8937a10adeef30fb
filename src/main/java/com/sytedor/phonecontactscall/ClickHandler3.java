/*
 * Click handler shared by three screens, with the branch chosen by a type code. Each constructor
 * sets that code, and primary and secondary hold different objects per type. Type 0 deletes a
 * quick response from the database and then from the activity's list. Type 1 opens the edit dialog
 * for a response. Type 2 starts a call to a favorite contact, asks the user to choose when the
 * contact has several numbers, and opens the contact's details when it has none.
 */
package com.sytedor.phonecontactscall;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ClickHandler3 implements View.OnClickListener {
    public final int type;
    public final int position;
    /**
     * Holds a DeclineActivity for types 0 and 1 and a contact list for type 2, so each branch
     * casts it to the matching class.
     */
    public final Object primary;
    /**
     * Holds a ResponseModel for types 0 and 1 and a FavoriteFragment for type 2.
     */
    public final Object secondary;

    /**
     * This constructor and the next take the same arguments in a different order, and only that
     * order decides between type 1 (edit) and type 0 (delete).
     */
    public ClickHandler3(int position, DeclineActivity activity, ResponseModel model) {
        this.type = 1;
        this.position = position;
        this.primary = activity;
        this.secondary = model;
    }

    public ClickHandler3(DeclineActivity activity, ResponseModel model, int position) {
        this.type = 0;
        this.primary = activity;
        this.secondary = model;
        this.position = position;
    }

    public ClickHandler3(ArrayList list, int position, FavoriteFragment fragment) {
        this.type = 2;
        this.primary = list;
        this.position = position;
        this.secondary = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean fallback = false;
        Object second = this.secondary;
        int i = this.position;
        Object first = this.primary;
        switch (this.type) {
            case 0: {
                DeclineActivity activity = (DeclineActivity) first;
                ActivityUtils.showMessage(activity, R.string.message_deleted);
                DeclinePresenter declinePresenter = activity.quickResponseSource;
                if (declinePresenter != null) {
                    // Delete the stored response by id inside a transaction
                    int id = ((ResponseModel) second).getId();
                    RoomDatabase database = declinePresenter.database;
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement deleteStatement = declinePresenter.deleteStatement;
                    // The shared statement is acquired once and released in the outer finally, so
                    // it is returned even if the transaction throws.
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    // The response id fills the statement's first placeholder.
                    statement.bindLong(1, id);
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(statement);
                    }
                }
                // Removal by index happens after the database delete, so position must still match
                // the list, or an IndexOutOfBoundsException is thrown.
                activity.quickResponses.remove(i);
                ContactNumberAdapter contactNumberAdapter = activity.quickResponseAdapter;
                if (contactNumberAdapter != null) {
                    ArrayList<ResponseModel> newList = activity.quickResponses;
                    new ArrayList<>();
                    // The adapter gets the same list object the activity holds, and
                    // notifyDataSetChanged redraws it without the removed row.
                    contactNumberAdapter.items = newList;
                    contactNumberAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                // True for any position outside 0 to 3. For example, position 2 gives false and
                // position 5 gives true.
                boolean isCustom = !(i >= 0 && i < 4 ? true : fallback);
                ResponseModel model = (ResponseModel) second;
                String data = model.getData();
                DeclineActivity activity = (DeclineActivity) first;
                activity.showAddDataDialog(data, isCustom, new ResultDispatcher(9, activity, model));
                return;
            }
            default: {
                // The item at this position is cast to Contacts, so the list must hold contacts.
                Object item = ((ArrayList) first).get(i);
                Contacts contacts = (Contacts) item;
                // A contact with no numbers cannot be called, so the else branch opens its details
                // instead.
                boolean hasNumbers = !contacts.getContactNumList().isEmpty();
                FavoriteFragment fragment = (FavoriteFragment) second;
                if (hasNumbers) {
                    FragmentActivity activity = fragment.getActivity();
                    // getActivity is null when the fragment is detached, and in that case the
                    // click does nothing.
                    if (activity != null) {
                        if (contacts.getContactNumList().size() > 1) {
                            // Let the user pick one of the contact's numbers
                            CharSequence[] numbers;
                            try {
                                Iterable contactNumList = contacts.getContactNumList();
                                // Gives the collection's size as the starting capacity, or 10 when
                                // the iterable is not a collection.
                                int capacity = CollectionsKt.collectionSizeOrDefault(contactNumList, 10);
                                ArrayList arrayList = new ArrayList<>(capacity);
                                for (PhoneNumber number : (Iterable<PhoneNumber>) contactNumList) {
                                    arrayList.add(number.getNumber());
                                }
                                numbers = (CharSequence[]) arrayList.toArray(new CharSequence[0]);
                            } catch (Exception e) {
                                // Any failure while building the list leaves an empty array, so
                                // the code below falls back to calling the first number.
                                numbers = new CharSequence[0];
                            }
                            // A chooser appears only when more than one number was collected. For
                            // example, three numbers show a dialog with three items.
                            if (numbers.length > 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(activity.getString(R.string.select_any_item));
                                builder.setItems(numbers, new NumberSelectListener(fragment, numbers));
                                builder.show();
                            } else {
                                // Reached when the list had more than one entry but collecting the
                                // numbers gave one or none.
                                String number = PhoneCallUtils.getFirstNumber(contacts);
                                PhoneCallUtils.startCall(activity, new ActivityInitializer(3), number, false);
                            }
                        } else {
                            String number = PhoneCallUtils.getFirstNumber(contacts);
                            PhoneCallUtils.startCall(activity, new ActivityInitializer(3), number, false);
                        }
                    }
                } else {
                    fragment.openContactDetails(contacts);
                }
                return;
            }
        }
    }
}
