/*
 * Narrower marker type extending ProtoRecordOrBuilder without adding any methods.
 */
package com.sytedor.phonecontactscall;

public interface ProtoSubInterface extends ProtoRecordOrBuilder {
}
