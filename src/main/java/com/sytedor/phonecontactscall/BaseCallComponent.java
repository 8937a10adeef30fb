/*
 * Empty abstract base over the accessibility command-arguments type that adds only a no-argument
 * constructor.
 */
package com.sytedor.phonecontactscall;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class BaseCallComponent extends CommandArguments {
    public BaseCallComponent() {
        super();
    }
}
