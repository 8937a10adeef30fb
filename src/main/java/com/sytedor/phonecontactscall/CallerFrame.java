/*
 * Declares a link from each frame to the frame that called it.
 */
package com.sytedor.phonecontactscall;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
