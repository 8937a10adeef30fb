/*
 * Binds one list row for three kinds of list, and binderType, fixed at construction, picks which:
 * call history entries, response-model rows with a click action, or call log entries. The caller
 * passes the holder, position, view type and backing ArrayList as plain Objects. bind casts them
 * to the types its branch expects and returns Kotlin's Unit.INSTANCE. fragmentActivity and
 * viewModel are also cast per branch, so a binder built with an activity or companion object of
 * the wrong type fails with a ClassCastException at bind time. Click listeners are rebuilt on
 * every bind with the current item, so a reused holder never keeps listeners for a previously
 * bound item.
 */
package com.sytedor.phonecontactscall;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.models.CallHistory;
import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.models.ContactDetails;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

/**
 * The only state is three final fields, so one binder can serve every row of its list.
 */
public final class RecyclerItemBinder implements RowBinder {
    /**
     * Selects the branch in bind: 0 for call history, 1 for response-model rows, and any other
     * value for call logs.
     */
    public final int binderType;
    public final FragmentActivity fragmentActivity;
    /**
     * Typed as Object because each branch casts it differently: ResourceHolder for 0,
     * AddDataResultCallback for 1, and CallDetailsFragment otherwise.
     */
    public final Object viewModel;

    public RecyclerItemBinder(FragmentActivity fragmentActivity, Object viewModel, int binderType) {
        this.binderType = binderType;
        this.fragmentActivity = fragmentActivity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object bind(Object holder, Object position, Object viewType, Object items) {
        CallLogs callLogs;
        switch (this.binderType) {
            case 0:
                // position must be an Integer inside the list's bounds, or ArrayList.get throws.
                // This branch needs CallHistory items and a CallHistoryActivity.
                CallHistory callHistory = (CallHistory) ((ArrayList) items).get(((Integer) position).intValue());
                ((CallHistoryViewHolder) holder).timeText.setText(callHistory.getCallTime());
                CallHistoryActivity callHistoryActivity = (CallHistoryActivity) this.fragmentActivity;
                // Call type: 1 incoming, 2 outgoing, 3 missed, anything else not connected
                int callType = callHistory.getCallType();
                // The label starts with the call-type string. For example, type 2 with a non-empty
                // duration gives the outgoing-call text, then ", " and the formatted duration.
                StringBuilder sb = new StringBuilder(callHistoryActivity.getString(callType == 1
                        ? R.string.incoming_call : callType == 2
                        ? R.string.outgoing_call : callType == 3
                        ? R.string.missed_call : R.string.didnt_connect));
                String formatCallDuration = PhoneCallUtils.formatCallDuration(callHistory.getCallDuration());
                // An empty duration string leaves only the type label, with no trailing comma.
                if (formatCallDuration.length() > 0) {
                    sb.append(", ");
                    sb.append(formatCallDuration);
                }
                ((CallHistoryViewHolder) holder).typeText.setText(sb.toString());
                // In selection mode the radio image replaces the call-type icon and shows whether
                // this entry's history ID is among the activity's selected items. Both views are
                // set in every branch because holders are reused and may keep the previous row's
                // visibility.
                if (callHistoryActivity.isSelectionMode) {
                    ActivityUtils.show(((CallHistoryViewHolder) holder).radioImage);
                    ActivityUtils.hide(((CallHistoryViewHolder) holder).callTypeImage);
                    if (callHistoryActivity.allItems.contains(callHistory.getHistoryID())) {
                        ((CallHistoryViewHolder) holder).radioImage.setImageResource(R.drawable.ic_selected);
                    } else {
                        ((CallHistoryViewHolder) holder).radioImage.setImageResource(R.drawable.ic_unselected);
                    }
                } else {
                    // Outside selection mode the swap is reversed, and the icon is chosen from the
                    // call type.
                    ActivityUtils.hide(((CallHistoryViewHolder) holder).radioImage);
                    ActivityUtils.show(((CallHistoryViewHolder) holder).callTypeImage);
                    ((CallHistoryViewHolder) holder).callTypeImage.setImageResource(PhoneCallUtils.getCallTypeIcon(callHistory.getCallType()));
                }
                ((CallHistoryViewHolder) holder).itemView.setOnClickListener(new HistoryClickListener(callHistoryActivity, callHistory, ((Integer) position).intValue(), (ResourceHolder) this.viewModel));
                ((CallHistoryViewHolder) holder).itemView.setOnLongClickListener(new HistoryLongClickListener(callHistoryActivity, (ResourceHolder) this.viewModel, callHistory));
                return Unit.INSTANCE;
            case 1:
                // Branch 1 expects a LayoutViewHolder, ResponseModel items, a CallingActivity and
                // an AddDataResultCallback.
                LayoutViewHolder layoutViewHolder = (LayoutViewHolder) holder;
                ResponseModel responseModel = (ResponseModel) ((ArrayList) items).get(((Integer) position).intValue());
                layoutViewHolder.titleView.setText(responseModel.getData());
                // A click on the action area passes the activity, the callback, this row's model
                // and the literal 1 to BlockedContactClickListener.
                layoutViewHolder.actionLayout.setOnClickListener(new BlockedContactClickListener((CallingActivity) this.fragmentActivity, (AddDataResultCallback) this.viewModel, responseModel, 1));
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) position).intValue();
                CallLogViewHolder callLogViewHolder = (CallLogViewHolder) holder;
                // Looks up contact details for the log's number on every bind and writes the name,
                // photo and saved flag back into the list's CallLogs object. saved is true exactly
                // when the looked-up name is non-empty.
                ContactDetails contactDetails = BackPressHelper.getContactDetails(this.fragmentActivity, (callLogs = (CallLogs) ((ArrayList) items).get(intValue)).getPhoneNumber());
                callLogs.setCallerName(contactDetails.getName());
                callLogs.setPhotoUri(contactDetails.getPhoto());
                callLogs.setSaved(!contactDetails.getName().isEmpty());
                // The text is the matched name if there is one, otherwise the normalized number. A
                // count suffix is added only for missed calls (type 3) with a count above 1. For
                // example, type 3 with count 3 shows the text followed by " (3)", while an
                // outgoing call with count 3 shows the text alone.
                if (callLogs.getCallerName().length() > 0) {
                    callLogViewHolder.nameText.setText(callLogs.getCallCount() <= 1 || callLogs.getCallType() != 3 ? callLogs.getCallerName() : callLogs.getCallerName() + " (" + callLogs.getCallCount() + ")");
                } else {
                    callLogViewHolder.nameText.setText(callLogs.getCallCount() <= 1 || callLogs.getCallType() != 3 ? callLogs.getNormalizedNumber() : callLogs.getNormalizedNumber() + " (" + callLogs.getCallCount() + ")");
                }
                callLogViewHolder.phoneNumberText.setText(callLogs.getNormalizedNumber());
                callLogViewHolder.timeText.setText(callLogs.getCallTime());
                // Missed calls are drawn in red and every other type in the normal text colour.
                // Setting the colour in both cases matters because a reused holder keeps the
                // previous row's colour.
                if (callLogs.getCallType() == 3) {
                    callLogViewHolder.nameText.setTextColor(ContextCompat.getColor(this.fragmentActivity, R.color.red));
                } else {
                    callLogViewHolder.nameText.setTextColor(ContextCompat.getColor(this.fragmentActivity, R.color.textBlack));
                }
                CallDetailsFragment callDetailsFragment = (CallDetailsFragment) this.viewModel;
                Integer num = callDetailsFragment.selectedPosition;
                // Only the row whose index equals selectedPosition is expanded, and null expands
                // none. The collapsed branch clears the background because holders are reused.
                if (num == null || num.intValue() != intValue) {
                    callLogViewHolder.itemView.setBackground(null);
                    ActivityUtils.hide(callLogViewHolder.bottomContainer);
                } else {
                    callLogViewHolder.itemView.setBackground(ContextCompat.getDrawable(this.fragmentActivity, R.drawable.bg_normal));
                    ActivityUtils.show(callLogViewHolder.bottomContainer);
                    // In the expanded row the add-to-contact button appears only for numbers that
                    // matched no contact name.
                    if (callLogs.isSaved()) {
                        ActivityUtils.hide(callLogViewHolder.addToContactBtn);
                    } else {
                        ActivityUtils.show(callLogViewHolder.addToContactBtn);
                    }
                }
                callLogViewHolder.callTypeImage.setImageResource(PhoneCallUtils.getCallTypeIcon(callLogs.getCallType()));
                // A row click gives ClickHandler this row's index, the literal 2 and the fragment.
                // The fragment's selectedPosition, read above, decides which row is expanded on
                // each bind.
                callLogViewHolder.itemView.setOnClickListener(new ClickHandler(intValue, 2, (CallDetailsFragment) this.viewModel));
                CallDetailsFragment callDetailsFragment2 = (CallDetailsFragment) this.viewModel;
                // Each action button gets a CallLogItemClickListener for the same fragment and log
                // entry, told apart by the integers 0 to 4. The repeated casts all give the same
                // viewModel object.
                callLogViewHolder.callBtn.setOnClickListener(new CallLogItemClickListener(callDetailsFragment2, callLogs, 0));
                CallDetailsFragment callDetailsFragment3 = (CallDetailsFragment) this.viewModel;
                callLogViewHolder.smsBtn.setOnClickListener(new CallLogItemClickListener(callDetailsFragment3, callLogs, 1));
                CallDetailsFragment callDetailsFragment4 = (CallDetailsFragment) this.viewModel;
                callLogViewHolder.vcBtn.setOnClickListener(new CallLogItemClickListener(callDetailsFragment4, callLogs, 2));
                CallDetailsFragment callDetailsFragment5 = (CallDetailsFragment) this.viewModel;
                callLogViewHolder.infoBtn.setOnClickListener(new CallLogItemClickListener(callDetailsFragment5, callLogs, 3));
                // The add-to-contact listener is attached even when the button is hidden, and
                // reuses the fragment reference cast before the expansion check.
                callLogViewHolder.addToContactBtn.setOnClickListener(new CallLogItemClickListener(callDetailsFragment, callLogs, 4));
                return Unit.INSTANCE;
        }
    }
}
