package com.sytedor.phonecontactscall;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * A list adapter whose rows come from rowFactory and are filled by binder. The binder gets the
 * row's binding, the bind position, the holder's adapter position and the whole list.
 */
public final class ContactNumberAdapter extends RecyclerView.Adapter<ContactNumberAdapter.BindingHolder> {
    public ArrayList items;
    public final BindingFactory rowFactory;
    public final RowBinder binder;

    public ContactNumberAdapter(ArrayList items, BindingFactory rowFactory, RowBinder binder) {
        this.items = items;
        this.rowFactory = rowFactory;
        this.binder = binder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(this.rowFactory.onCreateViewHolder(parent));
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, int position) {
        this.binder.bind(holder.binding, Integer.valueOf(position), Integer.valueOf(holder.getAdapterPosition()), this.items);
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
