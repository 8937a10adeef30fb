/*
 * Routes every click on the call screen through one listener class whose fixed integer action
 * picks the behaviour: keypad keys play a DTMF tone and then pass their character to the activity,
 * action 0 closes the keypad, action 13 opens a popup of quick replies, and any other action
 * blocks the caller and ends the call. The listener keeps no state of its own. Everything it reads
 * or changes lives on the CallingActivity and the binding it was given, so one instance is created
 * per button.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/**
 * Each instance is tied to a single button, because the action is final and set only in the
 * constructor.
 */
public final class CallScreenClickListener implements View.OnClickListener {
    // Selects which button of the call screen this listener handles
    public final int action;
    public final CallingActivity activity;
    public final AddContactBinding binding;

    /**
     * Actions 1 to 12 are the keypad keys in the order 1 to 9, 0, star, hash; 0 closes the keypad,
     * 13 opens the quick-reply popup, and any other value blocks the caller and ends the call.
     */
    public CallScreenClickListener(CallingActivity callingActivity, AddContactBinding addContactBinding, int i) {
        this.action = i;
        this.activity = callingActivity;
        this.binding = addContactBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallingActivity activity = this.activity;
        AddContactBinding binding = this.binding;
        switch (action) {
            // Acts only when at least one character has been entered; with an empty entry the
            // click does nothing.
            case 0:
                if (activity.enteredNumber.length() > 0) {
                    activity.toggleKeypad(binding, false);
                    return;
                }
                return;
            // The tone is played before the character is appended, and every keypad case keeps
            // this same order.
            case 1:
                activity.playDtmfTone('1');
                activity.appendDigit(binding, "1");
                return;
            case 2:
                activity.playDtmfTone('2');
                activity.appendDigit(binding, "2");
                return;
            case 3:
                activity.playDtmfTone('3');
                activity.appendDigit(binding, "3");
                return;
            case 4:
                activity.playDtmfTone('4');
                activity.appendDigit(binding, "4");
                return;
            case 5:
                activity.playDtmfTone('5');
                activity.appendDigit(binding, "5");
                return;
            case 6:
                activity.playDtmfTone('6');
                activity.appendDigit(binding, "6");
                return;
            case 7:
                activity.playDtmfTone('7');
                activity.appendDigit(binding, "7");
                return;
            case 8:
                activity.playDtmfTone('8');
                activity.appendDigit(binding, "8");
                return;
            case 9:
                activity.playDtmfTone('9');
                activity.appendDigit(binding, "9");
                return;
            // Action 10, not 0, types the digit 0, because action 0 is already used to close the
            // keypad.
            case 10:
                activity.playDtmfTone('0');
                activity.appendDigit(binding, "0");
                return;
            case 11:
                activity.playDtmfTone('*');
                activity.appendDigit(binding, "*");
                return;
            case 12:
                activity.playDtmfTone('#');
                activity.appendDigit(binding, "#");
                return;
            case 13:
                // Shows a popup with quick response messages
                LinearLayout linearLayout = binding.sendMessageText;
                CallingActivityCallback callback = new CallingActivityCallback(activity, 1);
                // No arrow, an overshoot entry, and pop_window_item on a transparent background;
                // the popup goes away with the activity.
                Balloon balloon = new Balloon.Builder(activity)
                        .setArrowSize(0)
                        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                        .setLayout(R.layout.pop_window_item)
                        .setLifecycleOwner(activity)
                        .setBackgroundColor(0)
                        .build();
                // The balloon is saved on the activity before it is shown, and the lines below
                // read it back from that field to find the list inside it.
                activity.balloon = balloon;
                // Anchors the popup above the send-message row with no horizontal shift and a
                // vertical offset of 16.
                balloon.showAlignTop(linearLayout, 0, 16);
                Balloon balloon2 = activity.balloon;
                // If the balloon, its content view or the recyclerView lookup gives null,
                // recyclerView stays null and the adapter and layout manager are both skipped.
                ViewGroup radiusLayout2 = balloon2 != null ? balloon2.getContentView() : null;
                RecyclerView recyclerView = radiusLayout2 != null ? (RecyclerView) radiusLayout2.findViewById(R.id.recyclerView) : null;
                String string = activity.getString(R.string.can_t_talk_right_now);
                String string2 = activity.getString(R.string.i_ll_call_you_later);
                String string3 = activity.getString(R.string.i_m_on_my_way);
                String string4 = activity.getString(R.string.can_t_talk_now_call_me_later);
                // The four built-in replies come from string resources, and each is built with 0
                // as its first argument.
                ArrayList defaultResponses = CollectionsKt.arrayListOf(new ResponseModel(0, string), new ResponseModel(0, string2), new ResponseModel(0, string3), new ResponseModel(0, string4));
                ArrayList arrayList = new ArrayList<>();
                DeclinePresenter declinePresenter = activity.declinePresenter;
                // Copies the saved responses, or an empty list when there is no presenter, so
                // adding to the list never changes the source. Both branches put the
                // four built-in replies first, so with two saved replies the list holds six items:
                // four built-in, then two saved.
                ArrayList arrayList2 = new ArrayList<>(declinePresenter != null ? declinePresenter.getAll() : CollectionsKt.emptyList());
                // Both branches add the built-in replies; the only difference is that saved
                // replies are added after them when there are any.
                if (!arrayList2.isEmpty()) {
                    arrayList.addAll(defaultResponses);
                    arrayList.addAll(arrayList2);
                } else {
                    arrayList.addAll(defaultResponses);
                }
                ContactNumberClickListener contactNumberClickListener = new ContactNumberClickListener(activity, 7);
                // The item binder gets the popup callback built above, and the adapter is given
                // the merged list together with this binder and the click listener.
                RecyclerItemBinder recyclerItemBinder = new RecyclerItemBinder(activity, callback, 1);
                ContactNumberAdapter contactNumberAdapter = new ContactNumberAdapter(arrayList, contactNumberClickListener, recyclerItemBinder);
                if (recyclerView != null) {
                    recyclerView.setAdapter(contactNumberAdapter);
                }
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    return;
                }
                return;
            default:
                // Reached for any action outside 0 to 13.
                CurrentCallDetails currentCallDetails = activity.currentCallDetails;
                if (currentCallDetails != null) {
                    // Passes the activity's current blocked flag and a ResultDispatcher built with
                    // code 4, then calls endCall as soon as blockNumbers returns. With no current
                    // call details, neither the block nor endCall runs.
                    AppUtils.blockNumbers(activity, currentCallDetails.getNumber(), null, activity.isNumberBlocked, new ResultDispatcher(4, activity, binding));
                    activity.endCall();
                    return;
                }
                return;
        }
    }
}
