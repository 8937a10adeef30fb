package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for activity_favorite, the favourites tab. FavoriteFragment fills the fields after
 * finding each view.
 */
public final class FragmentView implements ViewBinding {
    public LinearLayout layout;
    public LayoutBinding noDataLayout;
    public LinearProgressIndicator progressIndicator;
    public RecyclerView recyclerView;

    @Override
    public final View getRoot() {
        return this.layout;
    }
}
