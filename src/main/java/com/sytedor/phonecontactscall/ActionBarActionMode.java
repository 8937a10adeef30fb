/*
 * Connects a contextual action mode to an action bar: the mode owns an ActionMenu whose item
 * clicks and mode changes come back here through MenuCallback, and it forwards title, subtitle and
 * custom view to the bar's context view. The mode counts as live only while the bar's actionMode
 * field points at it, and finish and invalidateMenu return early otherwise. finish either calls
 * onDestroyMode at once or hands the callback to the bar as deferred, then clears its own
 * callback, so later menu clicks return false.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionBarActionMode extends ActionModeBase implements MenuCallback {
   public ActionModeCallback callback;
   public final ActionMenu menu;
   public final Context context;
   /**
    * Held weakly so the mode does not keep the custom view reachable; getCustomView returns null
    * once it is collected.
    */
   public WeakReference customViewRef;
   public final DecorActionBar actionBarImpl;

   public ActionBarActionMode(DecorActionBar actionBarImpl, Context context, OperationCallback callback) {
      this.actionBarImpl = actionBarImpl;
      this.context = context;
      this.callback = callback;
      ActionMenu menu = (new ActionMenu(context)).setDefaultShowAsAction(1);
      this.menu = menu;
      // Registering this mode as the menu callback routes item clicks to onMenuItemSelected and
      // mode changes to onMenuModeChange.
      menu.setCallback(this);
   }

   @Override
   public final void setCustomView(View view) {
      this.actionBarImpl.contextView.setCustomView(view);
      this.customViewRef = new WeakReference(view);
   }

   @Override
   public final void finish() {
      DecorActionBar actionBar = this.actionBarImpl;
      if (actionBar.actionMode != this) {
         return;
      }

      // Destruction is deferred while the action bar is hidden
      if (actionBar.deferModeDestroy) {
         actionBar.deferredMode = this;
         actionBar.deferredModeCallback = this.callback;
      } else {
         this.callback.onDestroyMode(this);
      }
      // Clearing the callback after handing it off makes onMenuItemSelected return false and
      // onMenuModeChange return early for this finished mode.
      this.callback = null;
      actionBar.animateToMode(false);
      actionBar.contextView.closeMode();
      // Restores the bar's own hide-on-scroll setting once the contextual view is closed.
      actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
      // Clearing the bar's current mode makes a second finish call stop at the guard above.
      actionBar.actionMode = null;
   }

   @Override
   public final View getCustomView() {
      Reference reference = this.customViewRef;
      return reference != null ? (View)reference.get() : null;
   }

   @Override
   public final ActionMenu getMenu() {
      return this.menu;
   }

   @Override
   public final MenuInflater getMenuInflater() {
      return new ContextMenuInflater(this.context);
   }

   @Override
   public final CharSequence getTitle() {
      return this.actionBarImpl.contextView.getTitle();
   }

   @Override
   public final CharSequence getSubtitle() {
      return this.actionBarImpl.contextView.getSubtitle();
   }

   @Override
   public final void invalidateMenu() {
      if (this.actionBarImpl.actionMode != this) {
         return;
      }

      ActionMenu menu = this.menu;
      // Item-change notifications are held back while onPrepareMode edits the menu, and the
      // finally block resumes them even if the callback throws.
      menu.stopDispatchingItemsChanged();

      try {
         this.callback.onPrepareMode(this, menu);
      } finally {
         menu.startDispatchingItemsChanged();
      }
   }

   @Override
   public final boolean isTitleOptional() {
      return this.actionBarImpl.contextView.isTitleOptional();
   }

   @Override
   public final void setSubtitle(int resId) {
      this.setSubtitle(this.actionBarImpl.context.getResources().getString(resId));
   }

   @Override
   public final void setSubtitle(CharSequence subtitle) {
      this.actionBarImpl.contextView.setSubtitle(subtitle);
   }

   @Override
   public final void setTitle(int resId) {
      this.setTitle(this.actionBarImpl.context.getResources().getString(resId));
   }

   @Override
   public final void setTitleOptional(boolean titleOptional) {
      // Stored on the base class and pushed to the context view so both report the same setting.
      this.titleOptional = titleOptional;
      this.actionBarImpl.contextView.setTitleOptional(titleOptional);
   }

   @Override
   public final void setTitle(CharSequence title) {
      this.actionBarImpl.contextView.setTitle(title);
   }

   @Override
   public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem item) {
      ActionModeCallback modeCallback = this.callback;
      return modeCallback != null ? modeCallback.onItemClicked(this, item) : false;
   }

   @Override
   public final void onMenuModeChange(ActionMenu actionMenu) {
      if (this.callback == null) {
         return;
      }

      // Re-runs onPrepareMode before the overflow menu is shown.
      this.invalidateMenu();
      this.actionBarImpl.contextView.showOverflowMenu();
   }
}
