/*
 * BooleanCallback that is also a BaseConfigBinding, built from a com.google.protobuf.OooOOoo value
 * passed straight to the parent.
 */
package com.sytedor.phonecontactscall;

public final class ProtoMessageAdapter extends BooleanCallback implements BaseConfigBinding {
    public ProtoMessageAdapter(com.google.protobuf.OooOOoo suspendInputStream) {
        super(suspendInputStream);
    }
}
