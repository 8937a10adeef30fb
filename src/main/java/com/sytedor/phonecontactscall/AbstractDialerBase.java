/*
 * Declares an empty abstract subclass of CommandArguments, with no members of its own.
 */
package com.sytedor.phonecontactscall;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class AbstractDialerBase extends CommandArguments {}
