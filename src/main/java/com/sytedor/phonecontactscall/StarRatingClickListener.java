/*
 * Updates a five-star rating row on click: the mode picks a rating from 1 to 5, stores it in the
 * RatingState and repaints all five stars.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;


public final class StarRatingClickListener implements View.OnClickListener {
    public final int mode;
    public final RatingState state;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    /**
     * Modes 0 to 4 map to ratings 1 to 5; any other value falls to the default and gives 5.
     */
    public StarRatingClickListener(RatingState state, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int i) {
        this.mode = i;
        this.state = state;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public final void onClick(View it) {
        ImageView star5Ref = star5;
        ImageView star4Ref = star4;
        ImageView star3Ref = star3;
        ImageView star2Ref = star2;
        ImageView star1Ref = star1;
        RatingState stateRef = state;

        // Stars fill from star5 toward star1, so selectedIndex equals the number of filled stars
        // counted from star5. Example: mode 2 stores 3, borders star1 and star2, and fills star3
        // to star5.
        switch (mode) {
            case 0: {
                stateRef.selectedIndex = 1;
                // Every branch repaints all five stars, so a lower rating clears fills left by an
                // earlier, higher one.
                ActivityUtils.setStarIcons(new ImageView[]{star1Ref, star2Ref, star3Ref, star4Ref}, R.drawable.ic_star_border);
                ActivityUtils.setStarIcons(new ImageView[]{star5Ref}, R.drawable.ic_star_fill);
                return;
            }
            case 1: {
                stateRef.selectedIndex = 2;
                ActivityUtils.setStarIcons(new ImageView[]{star1Ref, star2Ref, star3Ref}, R.drawable.ic_star_border);
                ActivityUtils.setStarIcons(new ImageView[]{star4Ref, star5Ref}, R.drawable.ic_star_fill);
                return;
            }
            case 2: {
                stateRef.selectedIndex = 3;
                ActivityUtils.setStarIcons(new ImageView[]{star1Ref, star2Ref}, R.drawable.ic_star_border);
                ActivityUtils.setStarIcons(new ImageView[]{star3Ref, star4Ref, star5Ref}, R.drawable.ic_star_fill);
                return;
            }
            case 3: {
                stateRef.selectedIndex = 4;
                ActivityUtils.setStarIcons(new ImageView[]{star1Ref}, R.drawable.ic_star_border);
                ActivityUtils.setStarIcons(new ImageView[]{star2Ref, star3Ref, star4Ref, star5Ref}, R.drawable.ic_star_fill);
                return;
            }
            default: {
                stateRef.selectedIndex = 5;
                ActivityUtils.setStarIcons(new ImageView[]{star1Ref, star2Ref, star3Ref, star4Ref, star5Ref}, R.drawable.ic_star_fill);
                return;
            }
        }
    }
}
