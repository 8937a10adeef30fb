package com.sytedor.phonecontactscall

/**
 * A callback with no argument, Kotlin's () -> Any? under the app's name. Implementers return their
 * result from invoke, usually Unit.
 */
interface ActionCallback : () -> Any?
