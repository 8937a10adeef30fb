package com.sytedor.phonecontactscall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The five pages of MainActivity's pager, in bottom-navigation order: 0 calls, 1 dialer, 2
 * contacts, 3 favorites, 4 settings. The pager tags each page "f" plus its position, so the dialer
 * is found under "f1".
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new CallDetailsFragment();
            case 1:
                return new DialerFragment();
            case 2:
                return new ContactsFragment();
            case 3:
                return new FavoriteFragment();
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public final int getItemCount() {
        return 5;
    }
}
