/*
 * Pairs a contact name with a photo string, both defaulting to empty.
 */
package com.sytedor.phonecontactscall.models

data class ContactDetails(var name: String = "", var photo: String = "")
