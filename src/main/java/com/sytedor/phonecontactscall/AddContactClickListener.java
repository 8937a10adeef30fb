/*
 * Handles clicks on the contact form of an AddContactActivity, with actionId picking one of five
 * actions: add a number row, add a mail row, save, open a photo source sheet, or clear the profile
 * photo. Saving reads the first and last name fields and drops empty number and mail rows. It
 * writes the result into the activity's contact and hands it to a coroutine on the activity's
 * lifecycle scope. The activity's isUpdate flag picks which of two save coroutines runs. The photo
 * sheet wires its buttons to AddContactOptionClickListener, which opens the gallery or camera.
 */
package com.sytedor.phonecontactscall;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class AddContactClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick(): 0 adds a number row, 1 adds a mail row, 2 saves, 3 opens
     * the photo source sheet, and any other value clears the profile photo.
     */
    public final int actionId;
    public final ContactListBinding formViews;
    public final AddContactActivity activity;

    /**
     * This form always builds the save action (actionId 2); its parameter order differs from the
     * three-argument constructor.
     */
    public AddContactClickListener(ContactListBinding formListBinding, AddContactActivity addContactActivity) {
        this.actionId = 2;
        this.formViews = formListBinding;
        this.activity = addContactActivity;
    }

    public AddContactClickListener(AddContactActivity addContactActivity, ContactListBinding formListBinding, int i) {
        this.actionId = i;
        this.activity = addContactActivity;
        this.formViews = formListBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddContactActivity addContactActivity = this.activity;
                ContactListBinding formViews = this.formViews;
                addContactActivity.addNumberRow(formViews);
                break;
            case 1:
                AddContactActivity addContactActivity2 = this.activity;
                ContactListBinding formViews2 = this.formViews;
                addContactActivity2.addMailRow(formViews2);
                break;
            case 2:
                AddContactActivity addContactActivity3 = this.activity;
                ContactListBinding formViews3 = this.formViews;
                // searchInput is read as the first name and nameInput as the last name. A null
                // getText() aborts the click with IllegalArgumentException.
                Editable firstNameText = formViews3.searchInput.getText();
                if (firstNameText == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                CharSequence clean = StringsKt.trim(firstNameText);
                Editable lastNameText = formViews3.nameInput.getText();
                if (lastNameText == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                CharSequence clean2 = StringsKt.trim(lastNameText);
                // Joins the trimmed names with one space even when one side is empty. For example,
                // "  Ann " and "Lee" give "Ann Lee", while "Ann" and "" give "Ann " with a
                // trailing space.
                String str = String.valueOf(clean) + ' ' + clean2;
                Editable firstNameText2 = formViews3.searchInput.getText();
                if (firstNameText2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String obj = StringsKt.trim(firstNameText2).toString();
                Editable lastNameText2 = formViews3.nameInput.getText();
                if (lastNameText2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String obj2 = StringsKt.trim(lastNameText2).toString();
                // Keep only rows that have a value
                ArrayList<PhoneNumber> filledNumbers = new ArrayList<>();
                // Elements are iterated as Object and cast, so any element that is not a
                // PhoneNumber throws ClassCastException. A row whose number is "" is dropped, but
                // one holding only spaces is kept, because the length is checked without trimming.
                for (Object item : addContactActivity3.numberList) {
                    if (((PhoneNumber) item).getNumber().length() > 0) {
                        filledNumbers.add((PhoneNumber) item);
                    }
                }
                // A fresh list, separate from numberList, so later row edits in the activity do
                // not change what is saved.
                ArrayList<PhoneNumber> list = new ArrayList<>(filledNumbers);
                ArrayList<MailID> filledMails = new ArrayList<>();
                for (Object item : addContactActivity3.mailList) {
                    if (((MailID) item).getMailId().length() > 0) {
                        filledMails.add((MailID) item);
                    }
                }
                ArrayList<MailID> list2 = new ArrayList<>(filledMails);
                // Validation uses the trimmed fields, so names made only of spaces count as empty.
                // With both blank, the toast shows and contact is left untouched, because the
                // clears below come after this check.
                if (StringsKt.trim(formViews3.searchInput.getText()).length() == 0 && StringsKt.trim(formViews3.nameInput.getText()).length() == 0) {
                    ActivityUtils.showToast(addContactActivity3, R.string.one_field_required);
                    return;
                }
                // Clearing before addAll means earlier numbers and mails do not carry over into a
                // save; a removed or emptied row disappears from the contact.
                addContactActivity3.contact.getContactNumList().clear();
                addContactActivity3.contact.getMailList().clear();
                addContactActivity3.contact.setContactName(str);
                addContactActivity3.contact.setFirstName(obj);
                addContactActivity3.contact.setLastName(obj2);
                addContactActivity3.contact.getContactNumList().addAll(list);
                addContactActivity3.contact.getMailList().addAll(list2);
                // isUpdate picks the coroutine. The update path raises the static
                // SearchActivity.needsContactsLoad flag before launching and returns without a
                // toast.
                if (addContactActivity3.isUpdate) {
                    SearchActivity.needsContactsLoad = true;
                    // Launched on the activity's lifecycle scope, so the coroutine is cancelled if
                    // the activity is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addContactActivity3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveContactCoroutine(addContactActivity3, str, list, list2, null));
                    return;
                }
                String contactType = addContactActivity3.contactType;
                String contactName = addContactActivity3.contactName;
                // The other path also passes the activity's contactType and contactName plus the
                // separate first and last names. The saved toast is shown right after launch
                // returns, without waiting on the coroutine's outcome.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addContactActivity3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveContactCoroutine2(null, addContactActivity3, str, contactType, contactName, obj, obj2, list, list2));
                ActivityUtils.showToast(addContactActivity3, R.string.contact_saved);
                return;
            case 3:
                AddContactActivity addContactActivity4 = this.activity;
                ContactListBinding formViews4 = this.formViews;
                CircleImageView circleImageView = formViews4.avatarImage;
                ActivityUtils.hideKeyboard(addContactActivity4, circleImageView);
                View inflate = addContactActivity4.getLayoutInflater().inflate(R.layout.choose_from_dialog, null, false);
                // i5 tracks the id being looked up, so the exception after the nested checks names
                // the missing button. It names cameraBtn if the first lookup fails and galleryBtn
                // if only the second does.
                int i5 = R.id.cameraBtn;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cameraBtn);
                if (linearLayout != null) {
                    i5 = R.id.galleryBtn;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.galleryBtn);
                    if (linearLayout2 != null) {
                        LinearLayout linearLayout3 = (LinearLayout) inflate;
                        // A new sheet is created on each click and stored on the activity, so
                        // AddContactOptionClickListener can dismiss it before launching a picker.
                        addContactActivity4.bottomSheet = new BottomSheetDialog(addContactActivity4, R.style.BottomSheetTheme);
                        Window window = addContactActivity4.bottomSheet.getWindow();
                        if (window != null) {
                            WindowHelper.setBackgroundColor(0, window);
                        }
                        addContactActivity4.bottomSheet.setContentView(linearLayout3);
                        ActivityUtils.showDialog(addContactActivity4.bottomSheet);
                        // Gallery gets option id 1 and camera id 2, matching that listener's
                        // gallery branch and its default camera branch.
                        linearLayout2.setOnClickListener(new AddContactOptionClickListener(addContactActivity4, 1));
                        linearLayout.setOnClickListener(new AddContactOptionClickListener(addContactActivity4, 2));
                        break;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
            default:
                AddContactActivity addContactActivity5 = this.activity;
                ContactListBinding formViews5 = this.formViews;
                // Resets the avatar to the bundled oval drawable through Glide; loading into the
                // same view replaces any earlier Glide request for it.
                RequestManager requestManager = Glide.with(addContactActivity5);
                Integer valueOf = Integer.valueOf(R.drawable.bg_oval_profile);
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                requestBuilder.load(valueOf).into(formViews5.avatarImage);
                // Clears both copies of the photo. photoBitmap becomes null and photoUri becomes
                // Uri.EMPTY rather than null, and the contact's photo URI becomes an empty string.
                addContactActivity5.photoBitmap = null;
                addContactActivity5.photoUri = Uri.EMPTY;
                TextView textView = formViews5.emptyText;
                ActivityUtils.hideView(textView);
                addContactActivity5.contact.setPhotoUri("");
                ActivityUtils.showToast(addContactActivity5, R.string.profile_removed);
                break;
        }
    }
}
