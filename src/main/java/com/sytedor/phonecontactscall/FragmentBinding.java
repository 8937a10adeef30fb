/*
 * Fragment-based ViewBindingBase that passes the fragment and its tag straight to the parent
 * constructor.
 */
package com.sytedor.phonecontactscall;

import androidx.fragment.app.Fragment;

public abstract class FragmentBinding extends ViewBindingBase {
    public FragmentBinding(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
