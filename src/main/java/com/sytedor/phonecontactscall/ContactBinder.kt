/*
 * Fills one contact row's views for one of two screens, chosen by the type given at construction:
 * type 0 treats the owner as the contacts fragment, and any other type treats it as the search
 * activity. Both paths take the contact at the position and show either its photo through Glide or
 * a tinted initials badge, then show or hide the number line. The search path also colours the
 * part of the name or number that matches the activity's last query. It also shows or hides the
 * call icon by add-call mode, and attaches click listeners different from the fragment path's.
 */
package com.sytedor.phonecontactscall

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.ui.activity.SearchActivity
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * The type picks the branch in bind and decides the cast applied to owner, so the two must agree
 * or the cast throws ClassCastException.
 */
class ContactBinder(private val type: Int, private val owner: Any) : BindCallback<Any?, Int, Int, ArrayList<*>, ArrayList<*>> {
    override fun bind(holder: Any?, position: Int, otherPosition: Int, adapterList: ArrayList<*>, colorList: ArrayList<*>) {
        when (type) {
            0 -> {
                val contacts = adapterList[position] as Contacts
                val number = PhoneCallUtils.getFirstNumber(contacts)
                val name = PhoneCallUtils.getDisplayName(contacts)
                val fragment = owner as ContactsFragment
                val photoUri = contacts.photoUri
                val viewHolder = holder as ContactViewHolder2
                if (photoUri.isEmpty())   {
                    // Colours repeat when the list is shorter than the rows: with five colours,
                    // position 7 uses index 7 % 5 = 2.
                    val color = if (position < colorList.size) colorList[position] as Int else
                            colorList[position % colorList.size] as Int
                    val activity = fragment.activity
                    // If the fragment has no activity, the tint is set to null instead of
                    // resolved.
                    viewHolder.nameBG.backgroundTintList = activity?.let { ContextCompat.getColorStateList(it, color) }
                    // A name equal to "(Unknown)" shows "#" instead of its uppercased first
                    // letter.
                    viewHolder.initialsText.text = if (name == "(Unknown)") "#" else name.first().toString().uppercase(
                        Locale.ROOT)
                    viewHolder.nameBG.show()
                    viewHolder.circleImageView.hide()

                } else   {
                    fragment.activity?.let {
                        // With no activity the photo load is skipped, yet the photo view is still
                        // shown below.
                        Glide.with(it).load(photoUri).into(viewHolder.circleImageView)
                    }
                    viewHolder.nameBG.hide()
                    viewHolder.circleImageView.show()

                }
                viewHolder.nameText.text    = name
                if (number.isEmpty())  {
                    viewHolder.phnNumberText.hide()

                } else  {
                    viewHolder.phnNumberText.text = number
                    viewHolder.phnNumberText.show()

                }
                    // The row and the call icon get different constructors, told apart by argument
                    // order.
                    viewHolder.itemView.setOnClickListener(ContactCallClickListener(fragment, contacts))
                viewHolder.ivCall.setOnClickListener(ContactCallClickListener(contacts, fragment))
                }
            else -> {
                val contacts = adapterList[position] as Contacts
                val number = PhoneCallUtils.getFirstNumber(contacts)
                val name = PhoneCallUtils.getDisplayName(contacts)
                val activity = owner as SearchActivity
                val viewHolder = holder as ContactViewHolder2
                
                // Matching ignores case, so the index is found on lowercased copies; for the name
                // "Anna Smith" and the query "sm", start is 5 and end is 7, which colours "Sm".
                if (activity.lastQuery.isNotEmpty() && name.contains(activity.lastQuery, ignoreCase = true)) {
                    val start = name.lowercase(Locale.ROOT).indexOf(activity.lastQuery.lowercase(Locale.ROOT))
                    val end = start + activity.lastQuery.length
                    val highlighted = SpannableString(name)
                    // Text typed at either edge is not coloured.
                    highlighted.setSpan(ForegroundColorSpan(ContextCompat.getColor(viewHolder.itemView.context, R.color.green)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    viewHolder.nameText.text = highlighted
                } else   {
                    viewHolder.nameText.text = name
                }
                val photoUri = contacts.photoUri
                if (photoUri.isEmpty())   {
                    viewHolder.nameBG.backgroundTintList = ContextCompat.getColorStateList(activity, if (position < colorList.size) colorList[position] as Int else colorList[position % colorList.size] as Int )
                    viewHolder.initialsText.text = if (name == "(Unknown)") "#" else name.first().toString().uppercase(Locale.ROOT)
                    viewHolder.nameBG.show()
                    viewHolder.circleImageView.hide()
                }
                else  {
                    Glide.with(activity).load(photoUri).into(viewHolder.circleImageView)
                    viewHolder.nameBG.hide()
                    viewHolder.circleImageView.show()
                }
                if (number.isEmpty())  {
                    viewHolder.phnNumberText.hide()
                }
                else  {
                    viewHolder.phnNumberText.show()
                    // Number matching is case-sensitive and colours only the first occurrence.
                    if (activity.lastQuery.isNotEmpty() && number.contains(activity.lastQuery)) {
                        val start = number.indexOf(activity.lastQuery)
                        val end = start + activity.lastQuery.length
                        val highlighted = SpannableString(number)
                        highlighted.setSpan(ForegroundColorSpan(ContextCompat.getColor(viewHolder.itemView.context, R.color.green)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        viewHolder.phnNumberText.text = highlighted
                    } else   {
                        viewHolder.phnNumberText.text = number
                    }
                }
                // In add-call mode the call icon is hidden and gets no new listener.
                if (activity.isAddCallMode) {
                    viewHolder.ivCall.hide()
                } else  {
                    viewHolder.ivCall.show()
                    viewHolder.ivCall.setOnClickListener(ClickHandler2(14, activity, number))
                }
                viewHolder.itemView.setOnClickListener(BlockedContactClickListener(activity, number, contacts,
                    3
                ))
            }
        }
    }
}
