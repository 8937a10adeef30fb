/*
 * Filters a contact list by a query using Android's Filter machinery, which runs performFiltering
 * off the UI thread and then passes its result to publishResults, which hands the list to the
 * callback. The private mode field, set by whichever public constructor is used, chooses between
 * matching the raw contact fields and matching through PhoneCallUtils.
 */
package com.sytedor.phonecontactscall

import android.widget.Filter
import com.sytedor.phonecontactscall.models.Contacts
import java.util.Locale

class ContactFilter private constructor(private val NameMatch: Int, private val contactList: ArrayList<Contacts>, private val matchByName: Boolean, private val onResult: (ArrayList<Contacts>) -> Any?) : Filter() {

    /**
     * This constructor fixes matchByName to false, so mode 1 only compares numbers.
     */
    constructor(contactList: ArrayList<Contacts>, onResult: (ArrayList<Contacts>) -> Any?) : this(1, contactList, false, onResult)



    constructor(contactList: ArrayList<Contacts>, matchByName: Boolean, onResult: (ArrayList<Contacts>) -> Any?) : this(0, contactList, matchByName, onResult)

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString()?.lowercase(Locale.ROOT) ?: ""
        val results = FilterResults()
        var filtered = contactList

        // A null or empty constraint skips filtering and publishes the original list instance
        // itself.
        if (query.isNotEmpty()) {
            filtered = filtered.filterTo(ArrayList()) {
                when (NameMatch) {
                    // The query is lowercased, but numbers are compared as stored.
                    0 -> {
                                (matchByName && it.contactName.lowercase(Locale.ROOT).contains(
                                    query
                                )) || it.contactNumList.any { phoneNumber -> phoneNumber.number.contains(query) }
                            }
                    else -> {
                                (matchByName && PhoneCallUtils.getDisplayName(it).lowercase(Locale.ROOT).contains(
                                    query
                                )) || PhoneCallUtils.containsNumber(it, query)
                            }
                }
            }
        }


        results.values = filtered
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Values of any other type publish an empty list.
        val filtered = results?.values as? ArrayList<Contacts> ?: arrayListOf()
        onResult(filtered)
    }
}
