/*
 * Serializable contact record: name fields, a starred value, a photo URI, and phone-number and
 * mail lists.
 */
package com.sytedor.phonecontactscall.models

import java.io.Serializable
import java.util.ArrayList

/**
 * All properties have defaults, so Contacts() gives an empty record; contactID alone is read-only.
 */
data class Contacts(
    val contactID      :Int=0,
    var contactName    :String="",
    var firstName      :String="",
    var lastName       :String="",
    var isStarred      :Int = 0,
    var photoUri       :String="",

    var contactNumList :ArrayList<PhoneNumber> = arrayListOf(),

    var mailList       :ArrayList<MailID> = arrayListOf(),

):Serializable
