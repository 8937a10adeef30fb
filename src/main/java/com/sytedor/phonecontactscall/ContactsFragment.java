/*
 * Lists the device's contacts in a fast-scroll view with a toolbar menu. onCreateView binds the
 * views by hand, stores them in binding and calls setupRecyclerView, which builds the adapter over
 * the shared contactList once and reuses it afterwards. onResume posts an indicator task and
 * starts ContactsLoader in the background with a ResultDispatcher tied to this fragment and its
 * activity. openContactDetails starts ContactDetailsActivity for one contact. ContactsMenuListener
 * serves both menu clicks and contactPicker results.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ContactsFragment extends Fragment {
   /**
    * Null until the first setupRecyclerView call; once it is set, later calls update the list
    * instead of rebuilding the adapter.
    */
   public ContactAdapter adapter;
   public ContactBinding binding;
   public final ArrayList<Contacts> contactList = new ArrayList<>();
   public String searchQuery = "";
   public final ActivityResultLauncher<Intent> contactPicker;

   public ContactsFragment() {
      // AndroidX requires result launchers to be registered before the fragment is created, which
      // is why this happens in the constructor.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ContactsMenuListener(this));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.contactPicker = launcher;
   }

   public final void openContactDetails(Contacts contactModel) {
      Bundle bundle = new Bundle();
      // The contact travels as a Serializable, and its ID travels again as an int under its own
      // key.
      bundle.putSerializable("contactModel", contactModel);
      bundle.putInt("contactID", contactModel.getContactID());
      FragmentActivity activity = getActivity();
      // When the fragment is detached, no screen is started.
      if (activity != null) {
         ActivityUtils.startActivity(activity, ContactDetailsActivity.class, bundle);
      }
   }

   public final void setupRecyclerView(ContactBinding binding) {
      ContactAdapter currentAdapter = adapter;
      ArrayList<Contacts> list = contactList;
      // The first call builds the adapter with a ContactBinder and a vertical LinearLayoutManager;
      // later calls only pass the list to updateList.
      if (currentAdapter == null) {
         ContactBinder binder = new ContactBinder(0, this);
         ContactAdapter newAdapter = adapter = new ContactAdapter(list, binder);
         FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) binding.recyclerView;
         recyclerView.setAdapter(newAdapter);
         recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
         Activity activity = getActivity();
         if (activity != null) {
            // Both branches post the list task and then the indicator task with 0, in that order.
            activity.runOnUiThread(new TaskRunnable(16, this, list));
            activity.runOnUiThread(new ProgressIndicatorRunnable(this, 0));
         }
      } else {
         currentAdapter.updateList(list);
         Activity activity = getActivity();
         if (activity != null) {
            activity.runOnUiThread(new TaskRunnable(16, this, list));
            activity.runOnUiThread(new ProgressIndicatorRunnable(this, 0));
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      View view = this.getLayoutInflater().inflate(R.layout.fragment_contact, null, false);
      // missingId is set just before each lookup, so a null result names that view; a layout
      // lacking piLoading reports R.id.piLoading.
      int missingId = R.id.materialToolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.materialToolbar);
      if (toolbar != null) {
         missingId = R.id.noDataLayout;
         View noDataView = ViewBindings.findChildViewById(view, R.id.noDataLayout);
         if (noDataView != null) {
            LayoutBinding noDataBinding = LayoutBinding.bind(noDataView);
            missingId = R.id.piLoading;
            LinearProgressIndicator loadingIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.piLoading);
            if (loadingIndicator != null) {
               missingId = R.id.recyclerView;
               FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
               if (recyclerView != null) {
                  // binding is assigned before the menu and the list are set up.
                  ContactBinding contactBinding = this.binding = new ContactBinding((LinearLayout) view, toolbar, noDataBinding, loadingIndicator, recyclerView);
                  toolbar.inflateMenu(R.menu.contact_menu);
                  toolbar.setOnMenuItemClickListener(new ContactsMenuListener(this));
                  recyclerView.setBubbleTextSize(25);
                  this.setupRecyclerView(contactBinding);
                  ContactBinding currentBinding = this.binding;
                  return currentBinding != null ? (LinearLayout) currentBinding.root : null;
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // Skipped without an activity. Here the indicator task gets 1 and is posted before the
         // background load starts, while setupRecyclerView posts it with 0.
         activity.runOnUiThread(new ProgressIndicatorRunnable(this, 1));
         ResultDispatcher dispatcher = new ResultDispatcher(8, this, activity);
         ActivityUtils.runInBackground(new ContactsLoader(activity, dispatcher, 0));
      }
   }
}
