/*
 * Sends the session's actions a CallAction built from that session and the value 1.
 */
package com.sytedor.phonecontactscall

suspend fun ContactsSessionCoroutine(session: CallSession) {
    session.actions.send(CallAction(session, 1))
}
