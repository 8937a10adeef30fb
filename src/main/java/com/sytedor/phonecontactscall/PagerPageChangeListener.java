/*
 * Page-change callback bound to one ViewPager2, with behavior fixed by mode. Mode 0 reacts to the
 * pager going idle and to a newly selected page. Any other mode ignores scroll states and, on
 * selection, moves focus off the pager.
 */
package com.sytedor.phonecontactscall;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerPageChangeListener extends PageChangeCallback {
    public final int mode;

    public PagerPageChangeListener(ViewPager2 recyclerViewPager, int i) {
        super();
        this.mode = i;
        this.pager = recyclerViewPager;
    }

    public final ViewPager2 pager;

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.mode) {
            case 0:
                // State 0 is ViewPager2.SCROLL_STATE_IDLE, the only state that triggers OooO0OO.
                if (i == 0) {
                    this.pager.OooO0OO();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.mode) {
            case 0:
                ViewPager2 viewPager = this.pager;
                int i2 = viewPager.OooOOO;
                // Only a changed page index is stored in OooOOO and followed by OooO0oo, so
                // reselecting the current page does nothing.
                if (i2 != i) {
                    viewPager.OooOOO = i;
                    viewPager.OooOooO.OooO0oo();
                    return;
                }
                return;
            default:
                ViewPager2 viewPager2 = this.pager;
                viewPager2.clearFocus();
                // Clearing focus did not succeed, so hand focus to the pager's inner view
                if (viewPager2.hasFocus()) {
                    // Direction 2 is View.FOCUS_FORWARD.
                    viewPager2.OooOo00.requestFocus(2);
                    return;
                }
                return;
        }
    }
}
