/*
 * Carries the views of the QR screen's layout, each passed to the constructor already found, and
 * keeps them in final fields. Nothing here inflates the layout or looks views up, so whoever
 * builds it must pass views from one inflated layout.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for activity_qractivity: the contact's name and numbers, the QR image, the save
 * and share buttons and the banner area.
 */
public final class ImageHolder implements ViewBinding {
    /**
     * Returned by getRoot, so it is the view a caller attaches as the screen's content.
     */
    public final LinearLayout root;
    public final LinearLayout bannerLinear;
    public final TextView contactName;
    public final TextView contactNumber;
    public final FrameLayout frameLayout;
    public final MaterialToolbar materialToolbar;
    public final ImageView qrImage;
    public final LinearLayout saveImageBtn;
    public final LinearLayout shareBtn;

    /**
     * The arguments follow the field order, and all nine are stored as given with no null check.
     */
    public ImageHolder(LinearLayout root, LinearLayout bannerLinear, TextView contactName, TextView contactNumber, FrameLayout frameLayout, MaterialToolbar materialToolbar, ImageView qrImage, LinearLayout saveImageBtn, LinearLayout shareBtn) {
        this.root = root;
        this.bannerLinear = bannerLinear;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.frameLayout = frameLayout;
        this.materialToolbar = materialToolbar;
        this.qrImage = qrImage;
        this.saveImageBtn = saveImageBtn;
        this.shareBtn = shareBtn;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
