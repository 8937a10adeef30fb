/*
 * Holds the contact details screen's views under fixed names for the screen and its listeners. The
 * constructor takes seventeen views and fills twenty-one fields, because four fields reuse
 * parameters that already fill another field instead of having parameters of their own. Nothing is
 * looked up or inflated here, so whoever builds it must pass views already found, in the declared
 * order.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for activity_contact_details. The ad listeners read the ad area as bannerLayout
 * (adsLayout) and nativeLayout or adContainer (frameLayout), and the photo task reads the photo as
 * profileImage (circleImageView): those fields hold the same views.
 */
public final class ContactDetailsAdData implements ViewBinding {
    public final LinearLayout root;
    public final RelativeLayout adsLayout;
    public final LinearLayout bannerLinear;
    public final TextView blockText;
    public final CircleImageView circleImageView;
    public final TextView deleteContactText;
    public final LinearLayout editBtn;
    public final LinearLayout favoriteBtn;
    public final ImageView favoriteImage;
    public final FrameLayout frameLayout;
    public final MaterialToolbar materialToolbar;
    public final TextView nameText;
    public final LinearLayout qrCodeBtn;
    public final RecyclerView recyclerView;
    public final TextView shareText;
    /**
     * view1 and view2 are typed as plain View, so any use beyond View methods needs a cast.
     */
    public final View view1;
    public final View view2;
    public final RelativeLayout bannerLayout;
    public final FrameLayout nativeLayout;
    public final FrameLayout adContainer;
    public final CircleImageView profileImage;

    public ContactDetailsAdData(LinearLayout root, RelativeLayout adsLayout, LinearLayout bannerLinear, TextView blockText, CircleImageView circleImageView, TextView deleteContactText, LinearLayout editBtn, LinearLayout favoriteBtn, ImageView favoriteImage, FrameLayout frameLayout, MaterialToolbar materialToolbar, TextView nameText, LinearLayout qrCodeBtn, RecyclerView recyclerView, TextView shareText, View view1, View view2) {
        this.root = root;
        this.adsLayout = adsLayout;
        this.bannerLinear = bannerLinear;
        this.blockText = blockText;
        this.circleImageView = circleImageView;
        this.deleteContactText = deleteContactText;
        this.editBtn = editBtn;
        this.favoriteBtn = favoriteBtn;
        this.favoriteImage = favoriteImage;
        // frameLayout is reachable under three names, so changing it through one of them changes
        // the same view the others see.
        this.frameLayout = frameLayout;
        this.materialToolbar = materialToolbar;
        this.nameText = nameText;
        this.qrCodeBtn = qrCodeBtn;
        this.recyclerView = recyclerView;
        this.shareText = shareText;
        this.view1 = view1;
        this.view2 = view2;
        // The aliases take the same parameters, so a different view passed for adsLayout,
        // frameLayout or circleImageView moves its alias with it. Pointing an alias at a separate
        // view needs a constructor change.
        this.bannerLayout = adsLayout;
        this.nativeLayout = frameLayout;
        this.adContainer = frameLayout;
        this.profileImage = circleImageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
