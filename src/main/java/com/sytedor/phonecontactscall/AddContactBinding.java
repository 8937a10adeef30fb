package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the add-contact screen. contentBinding wraps the nested contact form, and
 * getRoot() returns the top RelativeLayout.
 */
public final class AddContactBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final LinearLayout linearLayout1;
    public final FrameLayout adContainer;
    public final ImageView imageView1;
    public final LinearLayout linearLayout2;
    public final TextView textView1;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final TextView textView2;
    public final ImageView imageView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final CircleImageView profileImage;
    public final LinearLayout linearLayout3;
    public final RelativeLayout relativeLayout4;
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
    public final EditText editText;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final LinearLayout linearLayout10;
    public final ImageView imageView13;
    public final LinearLayout linearLayout11;
    public final TextView textView11;
    public final ImageView imageView14;
    public final LinearLayout linearLayout12;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;

    /**
     * Arguments are positional, and many share a type. Swapping two TextViews or ImageViews still
     * compiles but binds the wrong views. Nothing is checked for null here; every field is
     * assigned exactly once.
     */
    public AddContactBinding(RelativeLayout rootLayout, LinearLayout linearLayout1, FrameLayout adContainer,
                             ImageView imageView1, LinearLayout linearLayout2, TextView textView1,
                             RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
                             TextView textView2, ImageView imageView2, TextView textView3, TextView textView4,
                             TextView textView5, TextView textView6, ImageView imageView3, ImageView imageView4,
                             CircleImageView profileImage, LinearLayout linearLayout3, RelativeLayout relativeLayout4,
                             ContactFormViews contentBinding, ImageView imageView5, TextView textView7,
                             LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView8,
                             ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
                             ImageView imageView10, LinearLayout linearLayout6, LinearLayout linearLayout7,
                             ImageView imageView11, LinearLayout linearLayout8, TextView textView9, ImageView imageView12,
                             LinearLayout linearLayout9, TextView textView10, EditText editText,
                             RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
                             RelativeLayout relativeLayout8, LinearLayout linearLayout10, ImageView imageView13,
                             LinearLayout linearLayout11, TextView textView11, ImageView imageView14,
                             LinearLayout linearLayout12, TextView textView12, TextView textView13, TextView textView14) {
        this.rootLayout = rootLayout;
        this.linearLayout1 = linearLayout1;
        this.adContainer = adContainer;
        this.imageView1 = imageView1;
        this.linearLayout2 = linearLayout2;
        this.textView1 = textView1;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.profileImage = profileImage;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout4 = relativeLayout4;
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
        this.imageView13 = imageView13;
        this.linearLayout11 = linearLayout11;
        this.textView11 = textView11;
        this.imageView14 = imageView14;
        this.linearLayout12 = linearLayout12;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
