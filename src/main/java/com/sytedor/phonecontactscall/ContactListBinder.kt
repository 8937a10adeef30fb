/*
 * Binds one row of either of two lists, chosen by the kind fixed at construction: kind 0 fills
 * blocked-number rows in BlockActivity, and any other kind fills contact cards for DialerFragment.
 * The untyped context and callback are cast per branch, so a caller must pair the kind with a
 * matching activity, holder type and callback. Both branches tint a circle from colorList by
 * wrapping the position, and both attach a click listener that carries the row's model.
 */
package com.sytedor.phonecontactscall

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.sytedor.phonecontactscall.models.BlockedContacts
import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.ui.activity.BlockActivity
import java.util.ArrayList
import androidx.core.content.ContextCompat

class ContactListBinder(
    val context: FragmentActivity,
    val callback: Any,
    val kind: Int
) : BindCallback<Any, Int, Int, ArrayList<*>, ArrayList<*>> {

    override fun bind(
        viewHolder: Any,
        position: Int,
        itemType: Int,
        adapterList: ArrayList<*>,
        colorList: ArrayList<*>
    ) {
        when (kind) {
            0 -> {
                val holder = viewHolder as ContactViewHolder

                val blockedContact = adapterList[position] as BlockedContacts

                val number = blockedContact.phoneNumber

                val activity = context as BlockActivity

                // The number lookup runs through ActivityUtils.runTask, and the CallActionHandler
                // is given the blocked entry, the activity and this holder.
                ActivityUtils.runTask(
                    ContactLookupAction(
                        number,
                        activity,
                        CallActionHandler(
                            blockedContact,
                            activity,
                            holder
                        )
                    )
                )

                // Colors repeat when there are more items than colors
                val color =
                    colorList[position.takeIf { it < colorList.size } ?: (position % colorList.size)] as Int

                // With 5 colors, position 3 uses index 3 and position 7 uses 7 % 5 = 2. The entry
                // is a color resource id that is turned into a tint list.
                holder.nameBackground.backgroundTintList =
                    ContextCompat.getColorStateList(activity, color)

                val imageView = holder.contactImage

                // The photo view is hidden for every blocked row, so only the tinted circle and
                // the number line remain.
                ActivityUtils.hideView(imageView)

                val phoneTextView = holder.phoneNumberText

                // An empty stored number hides the number line instead of showing a blank one.
                if (blockedContact.phoneNumber.isNotEmpty()) {
                    phoneTextView.text = blockedContact.phoneNumber
                    ActivityUtils.showView(phoneTextView)
                } else {
                    ActivityUtils.hideView(phoneTextView)
                }

                // Taps pass the activity, the blocked entry and the screen's binding to the
                // listener in mode 0.
                holder.itemView.setOnClickListener(
                    BlockedContactClickListener(
                        activity,
                        blockedContact,
                        callback as ActivityBlockBinding,
                        0
                    )
                )
            }

            else -> {
                val holder = viewHolder as ContactCardHolder

                val contactNumbers = adapterList[position] as Contacts
                // The first number feeds the details lookup and the number line, while the display
                // name fills the title and the initial.
                val name = PhoneCallUtils.getFirstNumber(contactNumbers)
                val displayNumber = PhoneCallUtils.getDisplayName(contactNumbers)
                val number = BackPressHelper.getContactDetails(context, name)

                holder.nameText.text = displayNumber
                val imageView = holder.circleImageView
                val nameContainer = holder.nameBG

                // With no photo, the letter circle is tinted by position and shown; otherwise
                // Glide loads the photo into the image view and the circle is hidden.
                if (number.photo.isEmpty()) {
                    val color =
                        colorList[position.takeIf { it < colorList.size } ?: (position % colorList.size)] as Int

                    nameContainer.backgroundTintList =
                        ContextCompat.getColorStateList(context, color)

                    // The "(Unknown)" placeholder shows "#", and any other name shows its first
                    // character uppercased.
                    holder.nameLetter.text = if (displayNumber == "(Unknown)") "#" else
                        displayNumber.first().uppercase()

                    ActivityUtils.showView(nameContainer)
                    ActivityUtils.hideView(imageView)
                } else {
                    Glide.with(context)
                        .load(number.photo)
                        .into(imageView)
                    ActivityUtils.hideView(nameContainer)
                    ActivityUtils.showView(imageView)
                }


                val phoneNumberText = holder.phnNumberText

                // A contact with an empty first number gets no number line at all.
                if (name.isNotEmpty()) {
                    ActivityUtils.showView(phoneNumberText)
                    val fragment = callback as DialerFragment
                    // Highlight the part of the number that matches the search query
                    if (fragment.searchQuery.isNotEmpty() &&
                        name.contains(fragment.searchQuery, false)
                    ) {
                        // Matching is case-sensitive and colors only the first hit. For example,
                        // number "5551234" and query "123" give start 3 and end 6, which turns
                        // "123" green.
                        val startIndex = name.indexOf(fragment.searchQuery, 0, false)
                        val endIndex = startIndex + fragment.searchQuery.length
                        val spannable = SpannableString(name)
                        val color = ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.green
                        )
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match
                        // out of the green span.
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        phoneNumberText.text = spannable
                    } else {
                        // Without a query or a match, the plain number is shown and no earlier
                        // highlight is kept.
                        phoneNumberText.text = name
                    }

                } else {
                    ActivityUtils.hideView(phoneNumberText)
                }



                // Taps go to ClickHandler2 with the fragment and this row's contact.
                holder.itemView.setOnClickListener(
                    ClickHandler2(
                        8,
                        callback as DialerFragment,
                        contactNumbers
                    )
                )

            }

        }
    }
}
