/*
 * Three reasons a decode run can be started.
 */
package com.sytedor.phonecontactscall;

public enum DecodeRunReason {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA
}
