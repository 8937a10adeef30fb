/*
 * Routes click events for many screens through one listener class: the caseId given at
 * construction picks a branch of onClick, and holder and owner supply the objects that branch
 * casts and acts on. Branches close an activity's dialog and then run a callback, report a row
 * position or show a toast, block a number, start a call, apply a call-log filter, or update a
 * selection and refresh a list. Each caseId must be paired with holder and owner of the types its
 * branch expects, because the casts happen only when the click arrives.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.sytedor.phonecontactscall.models.AudioTypeListItem;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import com.sytedor.phonecontactscall.ui.activity.SetDefaultActivity;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ClickHandler2 implements View.OnClickListener {
    // Selects which click behaviour this instance performs.
    public final int caseId;
    /**
     * Main object for the chosen case, such as an adapter, activity, fragment, state holder or
     * Snackbar. Each branch casts it to its own type, so a wrong pairing throws ClassCastException
     * on the first click and not at construction.
     */
    public final Object holder;
    /**
     * Second object for the chosen case, such as the row's view holder, a callback to run after a
     * dialog closes, a contact, a dialog or a number string. Each branch casts it in the same way
     * as holder.
     */
    public final Object owner;

    public ClickHandler2(int caseId, Object holder, Object owner) {
        this.caseId = caseId;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final Object owner = this.owner;
        final Object holder = this.holder;
        switch (caseId) {
            case 0: {
                final ContactFieldAdapter contactFieldAdapter = (ContactFieldAdapter) holder;
                // This is the click on a mail row's remove button. With one row or none, it only
                // shows the one_field_required toast, and it does nothing if the adapter has no
                // activity. With three rows, tapping the second reports position 1 to
                // editListener.notifyStateChanged.
                if (contactFieldAdapter.items.size() <= 1) {
                    Activity activity3 = contactFieldAdapter.activity;
                    if (activity3 != null) {
                        ActivityUtils.showToast(activity3, R.string.one_field_required);
                        break;
                    }
                } else {
                    final RecyclerView.ViewHolder viewHolder = (MailViewHolder) owner;
                    // At NO_POSITION the holder is no longer tied to an item, so there is no valid
                    // index to report.
                    if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        contactFieldAdapter.editListener.notifyStateChanged(viewHolder.getAdapterPosition());
                        break;
                    }
                }
                break;
            }
            case 1: {
                final ContactFieldAdapter contactFieldAdapter = (ContactFieldAdapter) holder;

                // Phone-number rows follow the same rule as case 0, with a NumberViewHolder as
                // owner; -1 is RecyclerView.NO_POSITION.
                if (contactFieldAdapter.items.size() <= 1) {
                    Activity activity3 = contactFieldAdapter.activity;
                    if (activity3 != null) {
                        ActivityUtils.showToast(activity3, R.string.one_field_required);
                        break;
                    }
                } else {
                    final RecyclerView.ViewHolder viewHolder = (NumberViewHolder) owner;

                    if (viewHolder.getAdapterPosition() != -1) {
                        contactFieldAdapter.editListener.notifyStateChanged(viewHolder.getAdapterPosition());
                        break;
                    }
                }
                break;
            }

            case 2: {
                final Dialog alertDialog = ((BlockActivity) holder).dialog;
                // The activity's dialog is dismissed only when the field is non-null. The callback
                // in owner is invoked either way, so the action still runs when no dialog was set.
                // Cases 3, 5, 7 and 15 follow the same order for their own activities.
                if (alertDialog != null) {
                    final Dialog alertDialog2 = alertDialog;

                    ActivityUtils.dismissDialog(alertDialog2);
                }
                final ActionCallback kItemView1 = (ActionCallback) owner;

                kItemView1.invoke();
                break;
            }
            case 3: {
                final Dialog alertDialog3 = ((CallHistoryActivity) holder).dialog;

                if (alertDialog3 != null) {
                    final Dialog alertDialog4 = alertDialog3;

                    ActivityUtils.dismissDialog(alertDialog4);
                }
                final ActionCallback kItemView2 = (ActionCallback) owner;

                kItemView2.invoke();
                break;
            }
            case 4: {
                final CallLogDetailsActivity callLogDetailsActivity = (CallLogDetailsActivity) holder;
                // AppUtils.blockNumbers runs only when ActivityUtils.isDefaultDialer returns true,
                // and otherwise the set_app_as_default toast is shown. blockNumbers receives the
                // log's number, the current isBlocked flag and a CallLogClickListener built from
                // the activity and the binding in owner.
                if (ActivityUtils.isDefaultDialer(callLogDetailsActivity)) {
                    AppUtils.blockNumbers(callLogDetailsActivity, callLogDetailsActivity.callLog.getPhoneNumber(), null, callLogDetailsActivity.isBlocked, new CallLogClickListener(callLogDetailsActivity, (ContactItemBinding) owner));
                    break;
                } else {
                    ActivityUtils.showToast(callLogDetailsActivity, R.string.set_app_as_default);
                }
                break;
            }
            case 5: {
                final Dialog alertDialog5 = ((CallingActivity) holder).dialog;
                if (alertDialog5 != null) {
                    final Dialog alertDialog6 = alertDialog5;

                    ActivityUtils.dismissDialog(alertDialog6);
                }
                final ActionCallback kItemView3 = (ActionCallback) owner;

                kItemView3.invoke();
                break;
            }
            case 6: {
                // The checked button is stored as selectedId, and filterName and filterNumber are
                // cleared before filtering, so this type filter replaces any earlier name or
                // number filter.
                final int checkedRadioButtonId = ((RadioGroup) ((ContactsChannel) owner).radioGroup).getCheckedRadioButtonId();
                final CallDetailsFragment callDetailsFragment = (CallDetailsFragment) holder;
                callDetailsFragment.selectedId = checkedRadioButtonId;
                callDetailsFragment.filterName = null;
                callDetailsFragment.filterNumber = null;
                String s = null;
                // Missed maps to "3", incoming to "1" and outgoing to "2". Any other id, including
                // -1 when nothing is checked, leaves s null for applyFilter.
                if (checkedRadioButtonId == R.id.missedCallsRadio) {
                    s = "3";
                } else if (checkedRadioButtonId == R.id.incomingCallsRadio) {
                    s = "1";
                } else if (checkedRadioButtonId == R.id.outgoingCallsRadio) {
                    s = "2";
                }
                callDetailsFragment.applyFilter(s);
                // The dialog is closed only after applyFilter has run.
                final Dialog alertDialog7 = callDetailsFragment.dialog;
                if (alertDialog7 != null) {
                    final Dialog alertDialog8 = alertDialog7;

                    ActivityUtils.dismissDialog(alertDialog8);
                    break;
                }
                break;
            }
            case 7: {
                final Dialog alertDialog9 = ((ContactDetailsActivity) holder).dialog;
                if (alertDialog9 != null) {
                    final Dialog alertDialog10 = alertDialog9;

                    ActivityUtils.dismissDialog(alertDialog10);
                }
                final ActionCallback kItemView4 = (ActionCallback) owner;

                kItemView4.invoke();
                break;
            }
            case 8: {
                final DialerFragment dialerFragment = (DialerFragment) holder;
                // getActivity returns null once the fragment is detached, and in that case the
                // click does nothing.
                final FragmentActivity activity2 = dialerFragment.getActivity();
                if (activity2 != null) {
                    final Contacts contacts = (Contacts) owner;
                    // A contact with two or more numbers first goes through the picker below, and
                    // one with fewer numbers is called straight away.
                    if (contacts.getContactNumList().size() > 1) {
                        CharSequence[] numbers;
                        try {
                            Iterable contactNumList = contacts.getContactNumList();
                            // collectionSizeOrDefault returns the list's size when it is a
                            // Collection and 10 otherwise; the value is used only as the initial
                            // capacity.
                            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contactNumList, 10));
                            for (PhoneNumber number : (Iterable<PhoneNumber>) contactNumList) {
                                list.add(number.getNumber());
                            }
                            numbers = (CharSequence[]) list.toArray(new CharSequence[0]);
                        } catch (Exception e) {
                            numbers = new CharSequence[0];
                        }
                        // For example, three numbers give a three-item dialog, and its
                        // NumberPickerListener receives the same array the items were built from.
                        if (numbers.length > 1) {
                            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity2);
                            dialogBuilder.setTitle(activity2.getString(R.string.select_any_item));
                            dialogBuilder.setItems(numbers, new NumberPickerListener(dialerFragment, activity2, numbers, 1));
                            dialogBuilder.show();
                        } else {
                            // This fallback runs when fewer than two numbers were collected. The
                            // first number is stored in numberToCall and isReviewPending is set,
                            // both before PhoneCallUtils.startCall.
                            final String firstNumber = PhoneCallUtils.getFirstNumber(contacts);
                            dialerFragment.numberToCall = firstNumber;
                            MainActivity.isReviewPending = true;
                            PhoneCallUtils.startCall(activity2, new DialerActionRunnable(dialerFragment, firstNumber, activity2, 4), firstNumber, true);
                        }
                        break;
                    } else {
                        // Contacts with zero or one number skip the picker and take the same
                        // direct-call steps as the fallback above.
                        final String firstNumber = PhoneCallUtils.getFirstNumber(contacts);
                        dialerFragment.numberToCall = firstNumber;
                        MainActivity.isReviewPending = true;
                        PhoneCallUtils.startCall(activity2, new DialerActionRunnable(dialerFragment, firstNumber, activity2, 4), firstNumber, true);
                        break;
                    }
                }
                break;
            }
            case 9: {
                ((AddDataResultCallback) holder).invoke((AudioTypeListItem) owner);
                break;
            }
            case 10: {
                ((RatingState) holder).selectedIndex = 0;
                ActivityUtils.dismissDialog((Dialog) owner);
                break;
            }
            case 11: {
                // Shows choose_sim_card while selectedIndex is still 0, for example right after
                // case 10 has reset it.
                if (((RatingState) holder).selectedIndex == 0) {
                    ActivityUtils.showToast((Activity) owner, R.string.choose_sim_card);
                    break;
                } else {
                    break;
                }
            }
            case 12: {
                ((FavoriteFragment) holder).openContactDetails((Contacts) owner);
                break;
            }
            case 13: {
                ((LanguageActivity) holder).languageCode = (String) ((ObjectPair) ((ObjectPair) owner).first).second;
                final RecyclerView.Adapter languageAdapter = ((LanguageActivity) holder).languageAdapter;
                if (languageAdapter != null) {
                    languageAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
            case 14: {
                // Calls the number string in owner from the search screen with an
                // ActivityInitializer built from 8, and passes false as the last argument where
                // case 8 passes true.
                ActivityInitializer searchCallback = new ActivityInitializer(8);
                PhoneCallUtils.startCall((SearchActivity) holder, searchCallback, (String) owner, false);
                break;
            }
            case 15: {
                final Dialog alertDialog11 = ((SetDefaultActivity) holder).permissionDialog;
                if (alertDialog11 != null) {
                    final Dialog alertDialog12 = alertDialog11;

                    ActivityUtils.dismissDialog(alertDialog12);
                }
                final ActionCallback kItemView5 = (ActionCallback) owner;

                kItemView5.invoke();
                break;
            }
            // Every caseId outside 0–15 lands here, with holder cast to Snackbar and owner to a
            // click listener: the snackbar's action runs the listener, then closes the snackbar.
            default:
                ((View.OnClickListener) owner).onClick(view);
                ((Snackbar) holder).dismiss();
        }
    }
}
