package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding shared by three layouts, one constructor each: activity_block, activity_language
 * and activity_setting. Each constructor fills only its layout's fields; the others stay null, so
 * a field is read only on the layout that filled it.
 */
public final class ActivityBlockBinding implements ViewBinding {
    public final Object rootView;

    // activity_block
    public Object adsLayout;
    public Object frameLayout;
    public Object adContainer;
    public Object materialToolbar;
    public Object noDataLayout;
    public Object recyclerView;

    // activity_language
    public Object backBtn;
    public Object doneBtn;
    public Object framelayout;
    public Object mainLayout;

    // activity_setting
    public Object blockListBtn;
    public Object callerNameBtn;
    public Object callerNameToggle;
    public Object declineMsgBtn;
    public Object flashBtn;
    public Object ledFlashToggle;
    public Object languageBtn;
    public Object policyBtn;
    public Object policySettingBtn;
    public Object rateUsBtn;
    public Object shareAppBtn;
    public Object showIdBtn;
    public Object showCallerIdToggle;
    public Object soundBtn;
    public Object dialPadSoundToggle;
    public Object themeBtn;
    public Object versionText;
    public Object vibrateBtn;
    public Object vibrateOnCallToggle;

    /**
     * activity_block. The frame is the native-ad container, so it is also kept as adContainer.
     */
    public ActivityBlockBinding(LinearLayout root, RelativeLayout adsLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar, LayoutBinding noDataLayout, RecyclerView recyclerView) {
        this.rootView = root;
        this.adsLayout = adsLayout;
        this.frameLayout = frameLayout;
        this.adContainer = frameLayout;
        this.materialToolbar = materialToolbar;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * activity_language. The root is passed twice: as the root and as mainLayout, which takes the
     * insets.
     */
    public ActivityBlockBinding(LinearLayout root, ImageView backBtn, LinearLayout doneBtn, FrameLayout framelayout, LinearLayout mainLayout, RecyclerView recyclerView) {
        this.rootView = root;
        this.backBtn = backBtn;
        this.doneBtn = doneBtn;
        this.framelayout = framelayout;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * activity_setting, with the views in the layout's alphabetical id order. Each toggle is kept
     * under the name of the setting it stores.
     */
    public ActivityBlockBinding(LinearLayout root, LinearLayout blockListBtn, LinearLayout callerNameBtn, ToggleButton callerNameToggle, TextView declineMsgBtn, LinearLayout flashBtn, ToggleButton flashToggle, LinearLayout languageBtn, TextView policyBtn, TextView policySettingBtn, TextView rateUsBtn, TextView shareAppBtn, LinearLayout showIdBtn, ToggleButton showIdToggle, LinearLayout soundBtn, ToggleButton soundToggle, LinearLayout themeBtn, TextView versionText, LinearLayout vibrateBtn, ToggleButton vibrateToggle) {
        this.rootView = root;
        this.blockListBtn = blockListBtn;
        this.callerNameBtn = callerNameBtn;
        this.callerNameToggle = callerNameToggle;
        this.declineMsgBtn = declineMsgBtn;
        this.flashBtn = flashBtn;
        this.ledFlashToggle = flashToggle;
        this.languageBtn = languageBtn;
        this.policyBtn = policyBtn;
        this.policySettingBtn = policySettingBtn;
        this.rateUsBtn = rateUsBtn;
        this.shareAppBtn = shareAppBtn;
        this.showIdBtn = showIdBtn;
        this.showCallerIdToggle = showIdToggle;
        this.soundBtn = soundBtn;
        this.dialPadSoundToggle = soundToggle;
        this.themeBtn = themeBtn;
        this.versionText = versionText;
        this.vibrateBtn = vibrateBtn;
        this.vibrateOnCallToggle = vibrateToggle;
    }

    @Override
    public View getRoot() {
        return (LinearLayout) this.rootView;
    }
}
