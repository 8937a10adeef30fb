package com.sytedor.phonecontactscall.models

/**
 * isBlank ignores isSaved, so a blank record may still have isSaved set to true.
 */
data class CurrentCallDetails(
    var name: String,
    var photoUri: String,
    var number: String,
    var numberLabel: String,
    var isSaved: Boolean = false
) {
    // True when no call information has been filled in yet
    fun isBlank(): Boolean =
        number.isEmpty() && photoUri.isEmpty() && name.isEmpty() && numberLabel.isEmpty()
}
