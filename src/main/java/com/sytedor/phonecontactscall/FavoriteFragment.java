/*
 * Shows the starred contacts in a list screen. onCreateView inflates the layout, checks its
 * required child views and keeps them in a FragmentView. onResume shows the loading indicator and
 * starts ContactsLoader off the main thread with a ResultDispatcher that holds this fragment and
 * its activity. showContacts fills the RecyclerView from the shared contacts list, building a
 * ContactListAdapter on first use and refreshing it afterwards, and hides the indicator. The
 * contacts list is also changed from outside, as FavoriteClickListener removes entries from it.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class FavoriteFragment extends Fragment {
    /**
     * The first adapter holds this same list object, while later refreshes hand the adapter a copy
     * instead.
     */
    public ArrayList contacts = new ArrayList();
    /**
     * Null until showContacts first runs while the fragment is visible; whether it is set decides
     * between building and refreshing.
     */
    public ContactListAdapter adapter;
    /**
     * Set only in onCreateView.
     */
    public FragmentView binding;




    /**
     * Passes the whole contact under "contactModel" and its id under "contactID"; when the
     * fragment has no activity, nothing is opened.
     */
    public final void openContactDetails(Contacts contacts) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("contactModel", contacts);
        bundle.putInt("contactID", contacts.getContactID());
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ActivityUtils.openActivity(activity, ContactDetailsActivity.class, bundle);
        }
    }

    public final void showContacts(FragmentView binding, Activity mActivity) {
        // A hidden or detached fragment returns here, so no runnables are posted and the loading
        // indicator is not hidden.
        if (!isVisible()) return;

        ContactListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            ArrayList list = this.contacts;
            ContactViewBinder handler = new ContactViewBinder(mActivity, this, binding);
            AppUtils.checkParameterIsNotNull(list, "list");
            ContactListAdapter newAdapter = new ContactListAdapter(1);
            // On first build the adapter keeps a reference to this.contacts itself, so removals
            // from that list change the adapter's items too.
            newAdapter.items = list;
            newAdapter.bindHelper = handler;
            // Six color resources, in this fixed order.
            newAdapter.secondaryItems = CollectionsKt.arrayListOf(new Integer[]{R.color.lightGreen, R.color.peach, R.color.sky,
                    R.color.lightPurple, R.color.yellow, R.color.teal});
            this.adapter = newAdapter;
            RecyclerView rv = (RecyclerView) binding.recyclerView;
            rv.setAdapter(newAdapter);
            // LinearLayoutManager with only a context lays rows out vertically.
            rv.setLayoutManager(new LinearLayoutManager(mActivity));

            ArrayList list1 = this.contacts;
            // Both branches post the same two tasks afterwards. Mode 0 hides the loading
            // indicator.
            mActivity.runOnUiThread((new TaskRunnable(22,this, list1)));
            mActivity.runOnUiThread((new FavoriteProgressIndicatorRunnable(this, 0)));
        } else {
            ArrayList newlist = this.contacts;
            AppUtils.checkParameterIsNotNull(newlist, "newList");
            // Swaps in a fresh copy rather than the shared list, then notifyDataSetChanged rebinds
            // every row.
            currentAdapter.items = new ArrayList<>();
            currentAdapter.items.addAll(newlist);
            currentAdapter.notifyDataSetChanged();
            ArrayList list1 = this.contacts;
            mActivity.runOnUiThread((new TaskRunnable(22,this, list1)));
            mActivity.runOnUiThread((new FavoriteProgressIndicatorRunnable(this, 0)));
        }
    }


    /**
     * Checks the inflater for null but inflates through getLayoutInflater with no parent. Each
     * required child is looked up in order and missingId is updated before each lookup, so the
     * exception names the first absent view; for example, if piLoading is absent, missingId holds
     * R.id.piLoading when control reaches the throw.
     */
    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        AppUtils.checkParameterIsNotNull(inflater, "inflater");
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_favorite, null, false);
        LinearLayout rootLayout = (LinearLayout) rootView;
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.materialToolbar;
        // The toolbar and title are only checked for presence and are not kept in the binding.
        if ((MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.materialToolbar) != null) {
            missingId = R.id.noDataLayout;
            View noDataView = ViewBindings.findChildViewById(rootView, R.id.noDataLayout);
            if (noDataView != null) {
                // The no-data child gets its own nested binding.
                LayoutBinding noDataBinding = LayoutBinding.bind(noDataView);
                missingId = R.id.piLoading;
                LinearProgressIndicator indicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.piLoading);
                if (indicator != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.toolbarTitle;
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle) != null) {
                            FragmentView newBinding = new FragmentView();
                            newBinding.layout = rootLayout;
                            newBinding.noDataLayout = noDataBinding;
                            newBinding.progressIndicator = indicator;
                            newBinding.recyclerView = recyclerView;
                            this.binding = newBinding;
                            Log.e("PhoneDialer----", "FavoriteActOnCrt");
                            FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
                            if (analytics != null) {
                                StringUtils2.logEvent(analytics, "FavoriteActOnCrt");
                            }
                            FragmentView currentBinding = this.binding;
                            // binding was assigned just above, so this returns the root layout.
                            return currentBinding != null ? (LinearLayout)currentBinding.layout: null;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume () {
        super.onResume();
        Log.e("PhoneDialer----", "FavoriteActOnRsm");
        FirebaseAnalytics analytics = DialerApplication.firebaseAnalytics;
        if (analytics != null) {
            StringUtils2.logEvent(analytics, "FavoriteActOnRsm");
        }

        // requireActivity throws IllegalStateException if the fragment is not attached.
        FragmentActivity activity = requireActivity();
        AppUtils.checkNotNull(activity);
        // The indicator is shown before the asynchronous load starts. The loader then reports
        // back through the dispatcher.
        activity.runOnUiThread((new FavoriteProgressIndicatorRunnable(this, 1)));
        ResultDispatcher dispatcher = new ResultDispatcher(12, this, activity);
        // Runs through ActivityUtils.runAsync, so every resume starts a new load.
        ActivityUtils.runAsync(new ContactsLoader(activity, dispatcher, 1));
    }

}
