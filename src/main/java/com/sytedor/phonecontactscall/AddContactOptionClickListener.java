/*
 * Handles taps on option buttons of an AddContactActivity, with actionId choosing the action.
 * Action 0 finishes the activity. Action 1 closes the photo source sheet and opens an image picker
 * through galleryLauncher. Any other value closes the sheet and opens the camera through
 * cameraLauncher. Results come back through those launchers on the activity.
 */
package com.sytedor.phonecontactscall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

public final class AddContactOptionClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddContactActivity activity;

    public AddContactOptionClickListener(AddContactActivity addContactActivity, int i) {
        this.actionId = i;
        this.activity = addContactActivity;
    }

    @Override
    public final void onClick(View view) {
        AddContactActivity addContactActivity = this.activity;
        switch (this.actionId) {
            case 0:
                addContactActivity.finish();
                break;
            case 1:
                BottomSheetDialog dialog = addContactActivity.bottomSheet;
                if (dialog != null) {
                    ActivityUtils.dismissDialog(dialog);
                }
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                // LOCAL_ONLY asks for images already on the device and ALLOW_MULTIPLE false for a
                // single pick. The OPENABLE category limits results to URIs that openInputStream
                // can read.
                intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                intent.addCategory("android.intent.category.OPENABLE");
                addContactActivity.galleryLauncher.launch(intent);
                break;
            default:
                BottomSheetDialog dialog2 = addContactActivity.bottomSheet;
                if (dialog2 != null) {
                    ActivityUtils.dismissDialog(dialog2);
                }
                // If no app can handle the capture intent, launch throws ActivityNotFoundException
                // and a toast is shown instead of a crash.
                try {
                    Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                    addContactActivity.cameraLauncher.launch(intent2);
                } catch (ActivityNotFoundException unused) {
                    ActivityUtils.showToast(addContactActivity, R.string.camera_not_found);
                }
                break;
        }
    }
}
