/*
 * On click it reads the written response and the selected rating from ReportUsActivity, builds a
 * plain-text ACTION_SEND intent, hides the keyboard, starts a chooser and closes the screen.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sytedor.phonecontactscall.ui.activity.ReportUsActivity;

/**
 * Submit button of the feedback screen: hands the chosen rating and the written text to a sending
 * app, then closes the screen.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReportUsActivity activity;
    public final int action;

    public ReportClickListener(ReportUsActivity reportUsActivity, int i) {
        this.activity = reportUsActivity;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        ReportUsActivity reportUsActivity = this.activity;
        String response = reportUsActivity.binding.etResponse.getText().toString();
        // The string that updateRatingColors returns for the selected rating becomes the first
        // line of the message.
        String rating = reportUsActivity.updateRatingColors(reportUsActivity.getSelectedRating());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is the app name and the feedback label joined by one space.
        intent.putExtra(Intent.EXTRA_SUBJECT, reportUsActivity.getString(R.string.app_name) + " " + reportUsActivity.getString(R.string.feedback));
        // The body is the rating, one blank line, then the response passed through
        // capitalizeWords.
        intent.putExtra(Intent.EXTRA_TEXT, rating + "\n\n" + ReportUsActivity.capitalizeWords(response));
        InputMethodManager imm = (InputMethodManager) reportUsActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is dismissed through the response field's window token before the chooser
        // starts and the screen closes.
        imm.hideSoftInputFromWindow(reportUsActivity.binding.etResponse.getWindowToken(), 0);
        ActivityUtils.startActivitySafely(reportUsActivity, Intent.createChooser(intent, reportUsActivity.getString(R.string.feedback)));
        // finish runs right after the chooser is launched, whether or not the user goes on to send
        // anything.
        reportUsActivity.finish();
    }
}
