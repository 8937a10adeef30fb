/*
 * Keeps direct references to the views of one inflated layout so callers reach them as fields, and
 * getRoot returns the root LinearLayout that the caller shows. Each constructor writes one view
 * into every name it has, so the aliases always point at the same object. Changing a view through
 * any of its names therefore changes it for all of them.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of one of two layouts: activity_main (MainActivity) or fragment_dialer
 * (DialerFragment). The fields of the other layout stay null. Some views are read
 * under a second name: viewPager is viewpager, bannerLayout is adsLayout, nativeLayout is
 * frameLayout, and dialInput and numberField are numberEdtTxt.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Final and set by both constructors, so getRoot works the same whichever layout was bound.
     */
    public final LinearLayout rootView;

    /**
     * Filled only by the activity_main constructor; each of these stays null after the
     * fragment_dialer one.
     */
    public RelativeLayout adsLayout;
    public LinearLayout bannerLinear;
    public BottomNavigationView bottomNavigation;
    public FrameLayout frameLayout;
    public View view;
    public ViewPager2 viewpager;
    public ViewPager2 viewPager;
    public RelativeLayout bannerLayout;
    public FrameLayout nativeLayout;

    /**
     * Filled only by the fragment_dialer constructor; each of these stays null after the
     * activity_main one.
     */
    public TextView addNumberTxt;
    public DialPadViews dialPad;
    public MaterialToolbar materialToolbar;
    public LayoutBinding noDataLayout;
    public EditText numberEdtTxt;
    public EditText dialInput;
    public EditText numberField;
    public LinearProgressIndicator piLoading;
    public RecyclerView recyclerView;

    /**
     * The alias fields get the same references as their primary names, so bannerLayout ==
     * adsLayout, nativeLayout == frameLayout and viewPager == viewpager all hold afterwards.
     */
    public ActivityMainBinding(LinearLayout rootView, RelativeLayout adsLayout, LinearLayout bannerLinear, BottomNavigationView bottomNavigation, FrameLayout frameLayout, View view, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.bannerLayout = adsLayout;
        this.bannerLinear = bannerLinear;
        this.bottomNavigation = bottomNavigation;
        this.frameLayout = frameLayout;
        this.nativeLayout = frameLayout;
        this.view = view;
        this.viewpager = viewpager;
        this.viewPager = viewpager;
    }

    /**
     * piLoading may be null: DialerFragment does not require it in the layout.
     */
    public ActivityMainBinding(LinearLayout rootView, TextView addNumberTxt, DialPadViews dialPad, MaterialToolbar materialToolbar, LayoutBinding noDataLayout, EditText numberEdtTxt, LinearProgressIndicator piLoading, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addNumberTxt = addNumberTxt;
        this.dialPad = dialPad;
        this.materialToolbar = materialToolbar;
        this.noDataLayout = noDataLayout;
        this.numberEdtTxt = numberEdtTxt;
        // Three fields, one EditText: text typed into the field reads back the same through
        // numberEdtTxt, dialInput and numberField.
        this.dialInput = numberEdtTxt;
        this.numberField = numberEdtTxt;
        this.piLoading = piLoading;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
