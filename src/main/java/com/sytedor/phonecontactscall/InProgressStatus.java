/*
 * Status value whose text form is the fixed string IN_PROGRESS.
 */
package com.sytedor.phonecontactscall;

public final class InProgressStatus extends DensityUtils {

    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
