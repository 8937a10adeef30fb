/*
 * When run, gives keyboard focus to an editable field in one list row, attaching a
 * FocusChangeListener first so that listener sees the focus gain. Mode 0 uses the contactList
 * row's mail field with listener argument 1; any other mode uses the recentList row's number field
 * with argument 0. The row at position must be laid out, otherwise the lookup yields null and the
 * cast throws.
 */
package com.sytedor.phonecontactscall

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity

class ContactFocusTask(
    val host: ContactListBinding,
    val position: Int,
    val activity: AddContactActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val holder = host.contactList.findViewHolderForAdapterPosition(position)
                val mailHolder = holder as MailViewHolder
                val focusHandler = FocusChangeListener(1, mailHolder, activity)
                val mailView = mailHolder.mailField
                mailView.setOnFocusChangeListener(focusHandler)
                mailView.requestFocus()
            }
            else -> {
                val holder = host.recentList.findViewHolderForAdapterPosition(position)
                val numberHolder = holder as NumberViewHolder
                val focusHandler = FocusChangeListener(0, numberHolder, activity)
                val numberView = numberHolder.numberField
                numberView.setOnFocusChangeListener(focusHandler)
                numberView.requestFocus()
            }
        }
    }
}
