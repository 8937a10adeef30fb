/*
 * Handles the results of the two photo pickers of AddContactActivity, with id choosing the branch.
 * Id 0 takes a result whose extras carry a Bitmap under "data", stores it in photoBitmap and shows
 * it in the avatar without disk caching. Any other id takes a content Uri, stores it in photoUri
 * and measures the content by reading it. It then starts an async task whose parts depend on
 * whether the size passes 1.5 MiB. Both branches ignore every result code other than RESULT_OK.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

import java.io.InputStream;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.result.ActivityResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImagePickerResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int id;
    public final AddContactActivity activity;

    public ImagePickerResultHandler(AddContactActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        AddContactActivity addContactActivity = this.activity;
        int type = this.id;
        ActivityResult activityResult = (ActivityResult) result;

        switch (type) {
            case 0: {
                AppUtils.checkParameterIsNotNull(activityResult, "result");
                // A cancelled or failed pick leaves the current photo state untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    BaseBundle extras;
                    Object data;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        data = extras.get("data");
                    } else {
                        data = null;
                    }
                    // A missing intent, missing extras or a non-Bitmap value all leave photoBitmap
                    // null, which replaces any Bitmap picked earlier.
                    addContactActivity.photoBitmap = data instanceof Bitmap ? (Bitmap) data : null;

                    ContactListBinding binding = addContactActivity.binding;
                    if (binding != null) {
                        RequestManager requestManager = Glide.with(addContactActivity);
                        Bitmap photoBitmap = addContactActivity.photoBitmap;
                        RequestBuilder request = requestManager.as(Drawable.class).load(photoBitmap);
                        DiskCacheStrategy strategy = DiskCacheStrategy.NONE;
                        // DiskCacheStrategy.NONE keeps the in-memory Bitmap out of the disk cache;
                        // the remove-photo text is then revealed as in ContactUiRunnable.
                        request.apply((RequestOptions) new RequestOptions().diskCacheStrategy(strategy)).into(binding.avatarImage);

                        TextView textView = binding.emptyText;
                        AppUtils.checkNotNullWithMessage(textView, "removeProfile");
                        ActivityUtils.showView(textView);
                    }
                }
                break;
            }
            default: {
                AppUtils.checkParameterIsNotNull(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = activityResult.getData();
                    // A result without an intent or Uri is ignored, leaving photoUri as it was.
                    Uri uri = intent2 != null ? intent2.getData() : null;
                    if (uri != null) {
                        addContactActivity.photoUri = uri;
                        ContentResolver contentResolver = addContactActivity.getContentResolver();
                        // fileSize stays 0 when the stream cannot be opened, and keeps the bytes
                        // counted so far when reading fails; a small count takes the small-image path.
                        long fileSize = 0L;
                        try {
                            InputStream inputStream = contentResolver.openInputStream(uri);
                            if (inputStream != null) {
                                // Count the bytes actually read, stopping once past the threshold.
                                byte[] buffer = new byte[8192];
                                int read;
                                // The loop stops once the total passes 1572864 bytes (1.5 MiB).
                                // With full 8192-byte reads, 192 reads reach exactly 1572864,
                                // which still passes the <= test, so a 193rd read brings the count
                                // to 1581056 and ends the loop.
                                while (fileSize <= 1572864L && (read = inputStream.read(buffer)) != -1) {
                                    fileSize += read;
                                }
                                inputStream.close();
                            }
                        } catch (Exception ignored) {
                        }

                        // Over the threshold, ProfileImageLoader types 1 and 2 run with an
                        // AddContactBackCallback. At or under it, ActivityInitializer 0 and
                        // ProfileImageLoader 0 run with an AppEventCallback. Both run in the
                        // activity's lifecycle scope.
                        if (fileSize > 1572864L) {
                            ActivityUtils.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(addContactActivity), new ProfileImageLoader(addContactActivity, 1), new ProfileImageLoader(addContactActivity, 2), new AddContactBackCallback(addContactActivity, 0));
                        } else {
                            ActivityUtils.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(addContactActivity), new ActivityInitializer(0), new ProfileImageLoader(addContactActivity, 0), new AppEventCallback(0));
                        }
                    }
                }
                break;
            }
        }
    }
}
