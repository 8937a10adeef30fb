/*
 * Gives the feedback screen typed references to its back button, three rating images, response
 * field and submit row. getRoot returns the LinearLayout root for the screen to show.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_report_us, the feedback screen.
 */
public final class ActivityReportUsBinding implements ViewBinding {
    /**
     * Every field is final and set once in the constructor, so a binding can never be pointed at
     * other views later.
     */
    public final LinearLayout rootView;
    public final EditText etResponse;
    public final ImageView ivBack;
    public final ImageView ivDissatisfied;
    public final ImageView ivNeutral;
    public final ImageView ivSatisfied;
    public final LinearLayout llSubmit;
    public final TextView textsubmit;

    public ActivityReportUsBinding(LinearLayout rootView, EditText etResponse, ImageView ivBack, ImageView ivDissatisfied, ImageView ivNeutral, ImageView ivSatisfied, LinearLayout llSubmit, TextView textsubmit) {
        this.rootView = rootView;
        this.etResponse = etResponse;
        this.ivBack = ivBack;
        this.ivDissatisfied = ivDissatisfied;
        this.ivNeutral = ivNeutral;
        this.ivSatisfied = ivSatisfied;
        this.llSubmit = llSubmit;
        this.textsubmit = textsubmit;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
