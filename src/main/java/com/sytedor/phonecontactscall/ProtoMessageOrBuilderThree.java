/*
 * Interface extending BaseConfigBinding that declares no members of its own.
 */
package com.sytedor.phonecontactscall;

public interface ProtoMessageOrBuilderThree extends BaseConfigBinding {
}
