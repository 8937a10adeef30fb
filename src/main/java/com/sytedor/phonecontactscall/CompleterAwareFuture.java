/*
 * Future whose pending description names the tag of the holder reached through completerRef, or
 * warns that the holder is gone.
 */
package com.sytedor.phonecontactscall;

public final class CompleterAwareFuture extends CompletableFutureBase {
    public final CompleterRef completerRef;

    public CompleterAwareFuture(CompleterRef completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        // A null result means the holder was collected, and the message then warns that the future
        // will fail.
        TagHolder tagHolder = (TagHolder) this.completerRef.completer.get();
        if (tagHolder == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        StringBuilder sb = new StringBuilder("tag=[");
        sb.append(tagHolder.tag);
        sb.append("]");
        return sb.toString();
    }
}
