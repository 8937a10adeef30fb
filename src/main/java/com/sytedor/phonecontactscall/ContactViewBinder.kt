/*
 * Fills one favorite-contact row. It shows either a tinted initial or the contact's photo loaded
 * with Glide, then the name and first number, and sets click listeners for the row, the avatar and
 * the favorite icon.
 */
package com.sytedor.phonecontactscall

import android.app.Activity
import android.view.View
import com.sytedor.phonecontactscall.models.Contacts
import java.util.ArrayList
import java.util.Locale
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

class ContactViewBinder(val activity: Activity,
        val clickListener: FavoriteFragment,
        val contactsHandler: FragmentView) : BindCallback<Any, Int, Int?, ArrayList<Contacts>, ArrayList<Int>> {
    /**
     * The holder must be a FavoriteViewHolder, and integer is the row's position in adapterList.
     */
    override fun bind(
        holder: Any,
        integer: Int,
        num: Int?,
        adapterList: ArrayList<Contacts>,
        colorList: ArrayList<Int>
    ) {
        val viewHolder: FavoriteViewHolder = holder as FavoriteViewHolder
        val i: Int = integer
        val view: View = viewHolder.favoriteImage
        view.visible()
        val contacts2: Contacts = adapterList[i]
        val firstNumber: String = PhoneCallUtils.getFirstNumber(contacts2)
        val displayName: String = PhoneCallUtils.getDisplayName(contacts2)
        if (contacts2.photoUri.isEmpty()) {
            // The position wraps around the color list. With 5 colors, position 7 uses index 2. An
            // empty colorList makes the modulo throw when a contact has no photo.
            val drawable: Int = colorList[when {
                i < colorList.size -> i
                else -> i % colorList.size
            }]
            val view2: View = viewHolder.nameBG
            // Each colorList entry is used as a color resource id for the tint.
            view2.setBackgroundTintList(ContextCompat.getColorStateList(activity, drawable))
            var text: String = "#"
            // The "(Unknown)" name shows "#" instead of an initial.
            if (displayName != "(Unknown)") {
                val upperCase: String = displayName.firstChar().uppercase(Locale.ROOT)
                text = upperCase
            }
            viewHolder.timeText.text = text
            view2.visible()
            viewHolder.circleImageView.gone()
        } else {
            val contactView = viewHolder.circleImageView
            val context = activity.applicationContext
            val requestManager = Glide.with(context)
            val requestBuilder = requestManager.load(contacts2.photoUri)
            requestBuilder.into(contactView)
            // The photo and initial views are shown one at a time, so a recycled row never keeps
            // the other one visible.
            viewHolder.nameBG.gone()
            contactView.visible()
        }
        viewHolder.nameText.text = displayName
        // A contact with no number hides the number line.
        if (firstNumber.length == 0) {
            viewHolder.phnNumberText.gone()
        } else {
            viewHolder.phnNumberText.text = firstNumber
            viewHolder.phnNumberText.visible()
        }



        val favoriteFragmentCallback: FavoriteFragment = clickListener
        // Each listener gets the list and position, so clicks act on the contact bound here.
        viewHolder.itemView.setOnClickListener(ClickHandler2(12, favoriteFragmentCallback, contacts2))
        view.setOnClickListener(FavoriteClickListener(adapterList, i, activity, favoriteFragmentCallback, contactsHandler))
        viewHolder.favoriteIcon.setOnClickListener(ClickHandler3(adapterList, i, favoriteFragmentCallback))
    }
}
