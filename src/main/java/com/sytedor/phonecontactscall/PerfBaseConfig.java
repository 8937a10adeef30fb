/*
 * Empty abstract subtype of the accessibility command-argument class that adds no members.
 */
package com.sytedor.phonecontactscall;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class PerfBaseConfig extends CommandArguments {
}
