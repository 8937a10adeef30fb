/*
 * Names five registration states, including not generated, registered and error.
 */
package com.sytedor.phonecontactscall;

public enum RegistrationState {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
