/*
 * Gathers the views of one inflated layout into final fields, so code that drives the screen
 * reaches each view through a field instead of repeated lookups. inflate() does all the work. It
 * inflates the layout without a parent and fetches every view by id through require(), which fails
 * fast on a missing id. It then builds a ContactFormViews from the keypad container and its twelve
 * keys, and passes the results to the constructor in field order. After construction the binding
 * holds no other state, and getRoot() returns the inflated top view for the caller to attach.
 * Nothing here sets listeners or content, so callers do that once the binding exists.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the in-call screen (activity_calling). contentBinding wraps the keypad's keys,
 * and getRoot() returns the top RelativeLayout.
 */
public final class AddContactBinding implements ViewBinding {
    /**
     * Top element of the inflated layout. inflate() casts the inflated view to RelativeLayout
     * without a check, so the layout's root must be that class.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout birthdayLayout;
    /**
     * Like every field, its declared type must match the class the layout gives this id. The cast
     * inside require() is unchecked and is only verified when inflate() stores the result in a
     * typed local.
     */
    public final FrameLayout adContainer;
    public final ImageView imageView1;
    public final LinearLayout companySectionLayout;
    public final TextView addPhoneText;
    public final RelativeLayout addressLayout;
    public final RelativeLayout audioButton;
    public final RelativeLayout callConnectHandler;
    public final TextView callStatusText;
    public final ImageView imageView2;
    public final TextView tvBlock;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final ImageView imageView3;
    public final ImageView imageView4;
    /**
     * CircleImageView comes from the de.hdodenhof library, so the layout must use that class for
     * this id rather than a plain ImageView.
     */
    public final CircleImageView profileImage;
    public final LinearLayout sendMessageText;
    public final RelativeLayout overlayLayout;
    /**
     * Not looked up by id like its neighbours: inflate() builds it from the keypadLayout container
     * and the twelve key TextViews found inside that container.
     */
    public final ContactFormViews contentBinding;
    public final ImageView imageView5;
    public final TextView textView7;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final TextView textView8;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final ImageView imageView11;
    public final LinearLayout linearLayout8;
    public final TextView textView9;
    public final ImageView imageView12;
    public final LinearLayout linearLayout9;
    public final TextView textView10;
    /**
     * The only EditText among the fields; if the layout gives this id a plain TextView, the cast
     * in inflate() fails.
     */
    public final EditText editText;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final LinearLayout linearLayout10;
    public final ImageView audioIcon;
    public final LinearLayout linearLayout11;
    public final TextView textView11;
    public final ImageView ivBlockBtn;
    public final LinearLayout linearLayout12;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;

    /**
     * Parameters follow field declaration order, and many neighbours share a type. Swapping two
     * same-typed arguments at the call in inflate() still compiles but wires views to the wrong
     * fields.
     */
    public AddContactBinding(RelativeLayout rootLayout, LinearLayout birthdayLayout, FrameLayout adContainer,
                             ImageView imageView1, LinearLayout companySectionLayout, TextView addPhoneText,
                             RelativeLayout addressLayout, RelativeLayout audioButton, RelativeLayout callConnectHandler,
                             TextView callStatusText, ImageView imageView2, TextView tvBlock, TextView textView4,
                             TextView textView5, TextView textView6, ImageView imageView3, ImageView imageView4,
                             CircleImageView profileImage, LinearLayout sendMessageText, RelativeLayout overlayLayout,
                             ContactFormViews contentBinding, ImageView imageView5, TextView textView7,
                             LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView8,
                             ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
                             ImageView imageView10, LinearLayout linearLayout6, LinearLayout linearLayout7,
                             ImageView imageView11, LinearLayout linearLayout8, TextView textView9, ImageView imageView12,
                             LinearLayout linearLayout9, TextView textView10, EditText editText,
                             RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
                             RelativeLayout relativeLayout8, LinearLayout linearLayout10, ImageView audioIcon,
                             LinearLayout linearLayout11, TextView textView11, ImageView ivBlockBtn,
                             LinearLayout linearLayout12, TextView textView12, TextView textView13, TextView textView14) {
        // Arguments are stored as given with no null checks. A binding built directly rather than
        // through inflate() can therefore hold nulls that fail only when the view is used.
        this.rootLayout = rootLayout;
        this.birthdayLayout = birthdayLayout;
        this.adContainer = adContainer;
        this.imageView1 = imageView1;
        this.companySectionLayout = companySectionLayout;
        this.addPhoneText = addPhoneText;
        this.addressLayout = addressLayout;
        this.audioButton = audioButton;
        this.callConnectHandler = callConnectHandler;
        this.callStatusText = callStatusText;
        this.imageView2 = imageView2;
        this.tvBlock = tvBlock;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.profileImage = profileImage;
        this.sendMessageText = sendMessageText;
        this.overlayLayout = overlayLayout;
        this.contentBinding = contentBinding;
        this.imageView5 = imageView5;
        this.textView7 = textView7;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.textView8 = textView8;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.imageView11 = imageView11;
        this.linearLayout8 = linearLayout8;
        this.textView9 = textView9;
        this.imageView12 = imageView12;
        this.linearLayout9 = linearLayout9;
        this.textView10 = textView10;
        this.editText = editText;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.linearLayout10 = linearLayout10;
        this.audioIcon = audioIcon;
        this.linearLayout11 = linearLayout11;
        this.textView11 = textView11;
        this.ivBlockBtn = ivBlockBtn;
        this.linearLayout12 = linearLayout12;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    /**
     * Returns the same view that inflate() received from the inflater, typed as View for the
     * ViewBinding contract.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates activity_calling; a missing view throws and names its id.
     */
    public static AddContactBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached.
        // Without a parent, the root's own layout_ attributes from XML are not applied, so the
        // caller supplies placement when it adds the view.
        View rootView = inflater.inflate(R.layout.activity_calling, null, false);
        // Lookups run one after another in field order, and the first absent id throws, so the
        // views after it are never searched.
        LinearLayout birthdayLayout = require(rootView, R.id.birthdayLayout);
        FrameLayout adContainer = require(rootView, R.id.adContainer);
        ImageView imageView1 = require(rootView, R.id.imageView1);
        LinearLayout companySectionLayout = require(rootView, R.id.companySectionLayout);
        TextView addPhoneText = require(rootView, R.id.addPhoneText);
        RelativeLayout addressLayout = require(rootView, R.id.addressLayout);
        RelativeLayout audioButton = require(rootView, R.id.audioButton);
        RelativeLayout callConnectHandler = require(rootView, R.id.callConnectHandler);
        TextView callStatusText = require(rootView, R.id.callStatusText);
        ImageView imageView2 = require(rootView, R.id.imageView2);
        TextView tvBlock = require(rootView, R.id.tvBlock);
        TextView textView4 = require(rootView, R.id.textView4);
        TextView textView5 = require(rootView, R.id.textView5);
        TextView textView6 = require(rootView, R.id.textView6);
        ImageView imageView3 = require(rootView, R.id.imageView3);
        ImageView imageView4 = require(rootView, R.id.imageView4);
        CircleImageView profileImage = require(rootView, R.id.profileImage);
        LinearLayout sendMessageText = require(rootView, R.id.sendMessageText);
        RelativeLayout overlayLayout = require(rootView, R.id.overlayLayout);
        ImageView imageView5 = require(rootView, R.id.imageView5);
        TextView textView7 = require(rootView, R.id.textView7);
        LinearLayout linearLayout4 = require(rootView, R.id.linearLayout4);
        LinearLayout linearLayout5 = require(rootView, R.id.linearLayout5);
        TextView textView8 = require(rootView, R.id.textView8);
        ImageView imageView6 = require(rootView, R.id.imageView6);
        ImageView imageView7 = require(rootView, R.id.imageView7);
        ImageView imageView8 = require(rootView, R.id.imageView8);
        ImageView imageView9 = require(rootView, R.id.imageView9);
        ImageView imageView10 = require(rootView, R.id.imageView10);
        LinearLayout linearLayout6 = require(rootView, R.id.linearLayout6);
        LinearLayout linearLayout7 = require(rootView, R.id.linearLayout7);
        ImageView imageView11 = require(rootView, R.id.imageView11);
        LinearLayout linearLayout8 = require(rootView, R.id.linearLayout8);
        TextView textView9 = require(rootView, R.id.textView9);
        ImageView imageView12 = require(rootView, R.id.imageView12);
        LinearLayout linearLayout9 = require(rootView, R.id.linearLayout9);
        TextView textView10 = require(rootView, R.id.textView10);
        EditText editText = require(rootView, R.id.editText);
        RelativeLayout relativeLayout5 = require(rootView, R.id.relativeLayout5);
        RelativeLayout relativeLayout6 = require(rootView, R.id.relativeLayout6);
        RelativeLayout relativeLayout7 = require(rootView, R.id.relativeLayout7);
        RelativeLayout relativeLayout8 = require(rootView, R.id.relativeLayout8);
        LinearLayout linearLayout10 = require(rootView, R.id.linearLayout10);
        ImageView audioIcon = require(rootView, R.id.audioIcon);
        LinearLayout linearLayout11 = require(rootView, R.id.linearLayout11);
        TextView textView11 = require(rootView, R.id.textView11);
        ImageView ivBlockBtn = require(rootView, R.id.ivBlockBtn);
        LinearLayout linearLayout12 = require(rootView, R.id.linearLayout12);
        TextView textView12 = require(rootView, R.id.textView12);
        TextView textView13 = require(rootView, R.id.textView13);
        TextView textView14 = require(rootView, R.id.textView14);
        // The keypad's twelve keys in the order 1 to 9, 0, *, #.
        LinearLayout keypadLayout = require(rootView, R.id.keypadLayout);
        // Each key is searched under keypadLayout, not rootView, so the key ids must sit inside
        // that container. The explicit TextView casts check each key's class as it is passed to
        // the ContactFormViews constructor.
        ContactFormViews contentBinding = new ContactFormViews(keypadLayout,
                (TextView) require(keypadLayout, R.id.incallKey1),
                (TextView) require(keypadLayout, R.id.incallKey2),
                (TextView) require(keypadLayout, R.id.incallKey3),
                (TextView) require(keypadLayout, R.id.incallKey4),
                (TextView) require(keypadLayout, R.id.incallKey5),
                (TextView) require(keypadLayout, R.id.incallKey6),
                (TextView) require(keypadLayout, R.id.incallKey7),
                (TextView) require(keypadLayout, R.id.incallKey8),
                (TextView) require(keypadLayout, R.id.incallKey9),
                (TextView) require(keypadLayout, R.id.incallKey0),
                (TextView) require(keypadLayout, R.id.incallKeyStar),
                (TextView) require(keypadLayout, R.id.incallKeyHash));
        // Arguments repeat the field order. The unchecked root cast throws ClassCastException here
        // if the layout's top element is not a RelativeLayout.
        return new AddContactBinding((RelativeLayout) rootView, birthdayLayout, adContainer, imageView1, companySectionLayout, addPhoneText, addressLayout, audioButton, callConnectHandler, callStatusText, imageView2, tvBlock, textView4, textView5, textView6, imageView3, imageView4, profileImage, sendMessageText, overlayLayout, contentBinding, imageView5, textView7, linearLayout4, linearLayout5, textView8, imageView6, imageView7, imageView8, imageView9, imageView10, linearLayout6, linearLayout7, imageView11, linearLayout8, textView9, imageView12, linearLayout9, textView10, editText, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, linearLayout10, audioIcon, linearLayout11, textView11, ivBlockBtn, linearLayout12, textView12, textView13, textView14);
    }

    /**
     * Generic over the view class, so each call site picks its own type. findChildViewById looks
     * through the children of rootView and their descendants, not rootView itself, and returns
     * null when nothing matches.
     */
    private static <T extends View> T require(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the id into its full resource name for the message. If the id
            // has no entry in the app's resources, it throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Because of erasure nothing is checked here, so a wrong view class shows up as
        // ClassCastException at the caller's assignment, not in this method.
        return (T) view;
    }
}
