package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Screen helpers: edge-to-edge drawing, the store page for rating the app, and the sheet that
 * picks the account a new contact is saved in.
 */
public final class EdgeToEdgeHelper {

    private EdgeToEdgeHelper() {
    }

    /**
     * The content is drawn behind the transparent status and navigation bars; the screens pad
     * their root view by the bar insets.
     */
    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void enableEdgeToEdge(Activity activity) {
        enable(activity);
    }

    /**
     * Opens the app's page in the store app, or on the web when no store app is installed.
     */
    public static void handleRating(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ActivityUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * A bottom sheet listing the accounts, the first one checked. Its button closes the sheet and
     * hands the checked account's name and type to onSelect.
     */
    public static void showAddContactDialog(Activity activity, ArrayList accounts, String number, Function2 onSelect) {
        RatingState selection = new RatingState();
        Ref.ObjectRef adapterRef = new Ref.ObjectRef();
        ListSheetBinding binding = ListSheetBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowHelper.setBackgroundColor(0, window);
        }
        dialog.setContentView(binding.root);
        ActivityUtils.showDialog(dialog);
        // The rows share selection and reach the adapter through adapterRef to redraw on a click.
        ContactNumberAdapter adapter = new ContactNumberAdapter(accounts, new AudioTypeViewHolderFactory(activity, 1), new AccountListBinder(selection, adapterRef, 0));
        adapterRef.element = adapter;
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.actionButton.setOnClickListener(new SheetClickListener(dialog, onSelect, accounts, selection, 0));
    }

    public static void launchContactAction(Activity activity, ArrayList accounts, String number, Function2 onSelect) {
        showAddContactDialog(activity, accounts, number, onSelect);
    }

    public static void showNumberDialog(Activity activity, ArrayList accounts, String number, Function2 onSelect) {
        showAddContactDialog(activity, accounts, number, onSelect);
    }
}
