/*
 * View binding for the splash layout. inflate builds the view tree without a parent and checks
 * that each of the four required children exists before wrapping them with the root. getRoot
 * returns that root RelativeLayout.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_splash: the progress shown while the splash checks the connection,
 * the retry view shown when it is offline, and the banner slot.
 */
public final class SplashAdData implements ViewBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final LinearLayout retryLayout;
    public final Button retryBtn;
    public final LinearLayout bannerLinear;

    public SplashAdData(RelativeLayout root, ProgressBar progressBar, LinearLayout retryLayout, Button retryBtn, LinearLayout bannerLinear) {
        this.root = root;
        this.progressBar = progressBar;
        this.retryLayout = retryLayout;
        this.retryBtn = retryBtn;
        this.bannerLinear = bannerLinear;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static SplashAdData inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against any parent here.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, null, false);
        // id is set to each view before its lookup, so the exception names the first one missing;
        // e.g. if retryBtn is absent, the message names retryBtn's resource.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
        if (progressBar != null) {
            id = R.id.retryLayout;
            LinearLayout retryLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
            if (retryLayout != null) {
                id = R.id.retryBtn;
                Button retryBtn = (Button) ViewBindings.findChildViewById(inflate, id);
                if (retryBtn != null) {
                    id = R.id.bannerLinear;
                    LinearLayout bannerLinear = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                    if (bannerLinear != null) {
                        // The cast requires the layout's top element to be a RelativeLayout.
                        return new SplashAdData((RelativeLayout) inflate, progressBar, retryLayout, retryBtn, bannerLinear);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's full
        // package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
