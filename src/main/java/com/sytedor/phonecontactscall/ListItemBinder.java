package com.sytedor.phonecontactscall;


import com.sytedor.phonecontactscall.models.AudioTypeListItem;
import com.sytedor.phonecontactscall.models.CallHistory;
import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

/**
 * Row binder shared by several lists. type picks the holder, item and screen types, and target is
 * cast to that screen. Each type must therefore be paired with the matching holder and target.
 */
public final class ListItemBinder implements RowBinder {
    public final int type;
    public final Object target;

    public ListItemBinder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object bind(Object obj, Object obj2, Object obj3, Object obj4) {
        Object obj5 = obj3;
        Unit unit = Unit.INSTANCE;
        Object obj6 = this.target;
        switch (this.type) {
            case 0:
                CallHistoryViewHolder callHistoryViewHolder = (CallHistoryViewHolder) obj;
                int intValue = ((Integer) obj2).intValue();
                ArrayList arrayList = (ArrayList) obj4;
                AppUtils.checkParameterIsNotNull(callHistoryViewHolder, "holder");
                AppUtils.checkParameterIsNotNull(arrayList, "adapterList");
                Object obj7 = arrayList.get(intValue);
                AppUtils.checkNotNullWithMessage(obj7, "get(...)");
                CallHistory callHistory = (CallHistory) obj7;
                callHistoryViewHolder.timeText.setText(callHistory.getCallTime());
                CallLogDetailsActivity callLogDetailsActivity = (CallLogDetailsActivity) obj6;
                callLogDetailsActivity.getClass();
                StringBuilder sb = new StringBuilder();
                int callType = callHistory.getCallType();
                // Call type 1 reads as incoming, 2 as outgoing and 3 as missed. Any other value,
                // including 0, shows didnt_connect.
                sb.append(callLogDetailsActivity.getString(callType != 1 ? callType != 2 ? callType != 3 ? R.string.didnt_connect : R.string.missed_call : R.string.outgoing_call : R.string.incoming_call));
                String formatCallDuration = PhoneCallUtils.formatCallDuration(callHistory.getCallDuration());
                // The duration is appended only when it formats to non-empty text. For type 2 this
                // gives "<outgoing call>, <duration>", or the label alone when the duration is
                // empty.
                if (formatCallDuration.length() > 0) {
                    sb.append(", ");
                    sb.append(formatCallDuration);
                }
                String sb2 = sb.toString();
                AppUtils.checkNotNullWithMessage(sb2, "toString(...)");
                callHistoryViewHolder.typeText.setText(sb2);
                callHistoryViewHolder.callTypeImage.setImageResource(PhoneCallUtils.getCallTypeIcon(callHistory.getCallType()));
                // Every row gets the same click action, independent of its position.
                callHistoryViewHolder.itemView.setOnClickListener(new CallLogDetailsClickListener(callLogDetailsActivity, 7));
                return unit;
            case 1:
                ContactDetailViewHolder contactDetailViewHolder = (ContactDetailViewHolder) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ArrayList arrayList2 = (ArrayList) obj4;
                AppUtils.checkParameterIsNotNull(contactDetailViewHolder, "holder");
                AppUtils.checkParameterIsNotNull(arrayList2, "adapterList");
                Object obj8 = arrayList2.get(intValue2);
                AppUtils.checkNotNullWithMessage(obj8, "get(...)");
                PhoneNumber phoneNumber = (PhoneNumber) obj8;
                // The number's type label goes in the first text and the number itself in the
                // second.
                String phoneTypeLabel = PhoneCallUtils.getPhoneTypeLabel(phoneNumber.getType());
                contactDetailViewHolder.secondText.setText(phoneNumber.getNumber());
                contactDetailViewHolder.firstText.setText(phoneTypeLabel);
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) obj6;
                contactDetailViewHolder.secondLayout.setOnLongClickListener(new LongClickHandler(1, contactDetailsActivity, phoneNumber));
                // Three layouts share one listener class, and the trailing 0, 1 and 2 select its
                // action.
                contactDetailViewHolder.firstLayout.setOnClickListener(new PhoneNumberClickListener(contactDetailsActivity, phoneNumber, 0));
                contactDetailViewHolder.thirdLayout.setOnClickListener(new PhoneNumberClickListener(contactDetailsActivity, phoneNumber, 1));
                contactDetailViewHolder.fourthLayout.setOnClickListener(new PhoneNumberClickListener(contactDetailsActivity, phoneNumber, 2));
                return unit;
            case 2:
                DeclineReplyViewHolder replyViewHolder = (DeclineReplyViewHolder) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ArrayList arrayList3 = (ArrayList) obj4;
                AppUtils.checkParameterIsNotNull(replyViewHolder, "holder");
                AppUtils.checkParameterIsNotNull(arrayList3, "adapterList");
                Object obj9 = arrayList3.get(intValue3);
                AppUtils.checkNotNullWithMessage(obj9, "get(...)");
                ResponseModel responseModel = (ResponseModel) obj9;
                replyViewHolder.messageText.setText(responseModel.getData());
                DeclineActivity declineActivity = (DeclineActivity) obj6;
                // The first four replies cannot be removed
                if (intValue3 < 0 || intValue3 >= 4) {
                    ActivityUtils.show(replyViewHolder.removeBtn);
                    replyViewHolder.messageText.setTextColor(ContextCompat.getColor(declineActivity, R.color.black));
                } else {
                    ActivityUtils.hide(replyViewHolder.removeBtn);
                    replyViewHolder.messageText.setTextColor(ContextCompat.getColor(declineActivity, R.color.darkGrey));
                }
                // Removal and row taps use different ClickHandler3 constructors, and both receive
                // the position.
                replyViewHolder.removeBtn.setOnClickListener(new ClickHandler3(declineActivity, responseModel, intValue3));
                replyViewHolder.itemLayout.setOnClickListener(new ClickHandler3(intValue3, declineActivity, responseModel));
                return unit;
            case 3:
                RadioItemHolder radioItemHolder = (RadioItemHolder) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ArrayList arrayList4 = (ArrayList) obj4;
                AppUtils.checkParameterIsNotNull(radioItemHolder, "holder");
                AppUtils.checkParameterIsNotNull(arrayList4, "adapterList");
                Object obj10 = arrayList4.get(intValue4);
                AppUtils.checkNotNullWithMessage(obj10, "get(...)");
                AudioTypeListItem audioTypeListItem = (AudioTypeListItem) obj10;
                // The checked state is taken from the item on every bind, so a recycled button
                // never keeps a stale check.
                radioItemHolder.button.setChecked(audioTypeListItem.getSelected());
                radioItemHolder.button.setText(audioTypeListItem.getName());
                radioItemHolder.button.setOnClickListener(new ClickHandler2(9, (AddDataResultCallback) obj6, audioTypeListItem));
                return unit;
            default:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ArrayList arrayList5 = (ArrayList) obj4;
                AppUtils.checkParameterIsNotNull(languageViewHolder, "holder");
                AppUtils.checkParameterIsNotNull(arrayList5, "adapterList");
                Object obj11 = arrayList5.get(intValue5);
                AppUtils.checkNotNullWithMessage(obj11, "get(...)");
                ObjectPair objectPair = (ObjectPair) obj11;
                LanguageActivity languageActivity = (LanguageActivity) obj6;
                // Item is ((name, code), flag)
                ObjectPair language = (ObjectPair) objectPair.first;
                // A row is marked when its language code equals the activity's languageCode.
                if (AppUtils.objectsEqual(languageActivity.languageCode, language.second)) {
                    ((FlagIcon) objectPair.second).getClass();
                    languageViewHolder.selectIcon.setImageResource(Integer.valueOf(R.drawable.ic_selected).intValue());
                    languageViewHolder.container.setBackgroundResource(R.drawable.bg_twenty_lang);
                } else {
                    ((FlagIcon) objectPair.second).getClass();
                    languageViewHolder.selectIcon.setImageResource(Integer.valueOf(R.drawable.ic_unselected).intValue());
                    // Unselected rows clear the background, since a recycled holder may still
                    // carry the selected one.
                    languageViewHolder.container.setBackground(null);
                }
                // The flag comes from the FlagIcon in the pair's second slot.
                languageViewHolder.flagImage.setImageResource(((Number) ((FlagIcon) objectPair.second).iconRes).intValue());
                languageViewHolder.nameText.setText((CharSequence) language.first);
                // The whole pair is passed on click, so the handler sees the name, code and flag.
                languageViewHolder.container.setOnClickListener(new ClickHandler2(13, languageActivity, objectPair));
                return unit;
        }
    }
}
