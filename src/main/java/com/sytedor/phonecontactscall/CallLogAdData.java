package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one inflated layout. Each field takes the constructor parameter in the same
 * position, and the first LinearLayout is the root. All fields are final, so a new inflation needs
 * a new holder. The three trailing fields are typed as plain View, so callers must cast them for
 * anything more specific.
 */
public final class CallLogAdData implements AdHolder {
    public final LinearLayout rootView;
    public final TextView myServerPinToBeFiltered;
    public final RelativeLayout utmImpressionListener;
    public final LinearLayout HostedPage;
    public final TextView ParallaxSettings;
    public final LinearLayout aliasForCurrentDefaultLocation;
    public final CircleImageView mapBoxListener;
    public final TextView focusHintText;
    public final FrameLayout drawableGestureScaleThreshold;
    public final RecyclerView snapShotInterval;
    public final TextView seekToMinDistance;
    public final LinearLayout KM4UrlListener;
    public final MaterialToolbar amzNewVersion;
    public final TextView unitSystem;
    public final TextView ticketProvider;
    public final TextView accessToken;
    public final TextView customInstructUrl;
    public final LinearLayout historyListener;
    public final LinearLayout FoxReportProtocol;
    public final View deviceIdListener;
    public final View mediaPlayerListener;
    public final View locationSettingsButton;

    public CallLogAdData(LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView textView2, LinearLayout linearLayout3, CircleImageView circleImageView, TextView textView3, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView4, LinearLayout linearLayout4, MaterialToolbar materialToolbar, TextView textView5, TextView textView6, TextView textView7, TextView textView8, LinearLayout linearLayout5, LinearLayout linearLayout6, View view, View view2, View view3) {
        this.rootView = linearLayout;
        this.myServerPinToBeFiltered = textView;
        this.utmImpressionListener = relativeLayout;
        this.HostedPage = linearLayout2;
        this.ParallaxSettings = textView2;
        this.aliasForCurrentDefaultLocation = linearLayout3;
        this.mapBoxListener = circleImageView;
        this.focusHintText = textView3;
        this.drawableGestureScaleThreshold = frameLayout;
        this.snapShotInterval = recyclerView;
        this.seekToMinDistance = textView4;
        this.KM4UrlListener = linearLayout4;
        this.amzNewVersion = materialToolbar;
        this.unitSystem = textView5;
        this.ticketProvider = textView6;
        this.accessToken = textView7;
        this.customInstructUrl = textView8;
        this.historyListener = linearLayout5;
        this.FoxReportProtocol = linearLayout6;
        this.deviceIdListener = view;
        this.mediaPlayerListener = view2;
        this.locationSettingsButton = view3;
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }
}
