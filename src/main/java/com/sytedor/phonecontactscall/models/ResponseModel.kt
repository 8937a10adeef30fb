/*
 * Mutable pair of an Int id and a String payload.
 */
package com.sytedor.phonecontactscall.models

data class ResponseModel(var id:Int,var data:String)
