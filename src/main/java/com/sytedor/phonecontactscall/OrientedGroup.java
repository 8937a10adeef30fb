/*
 * Dimension node whose type comes from its run: horizontal for a HorizontalRun and vertical
 * otherwise. It resolves only once, on the first dispatchStateChange, which stores the value and
 * updates each dependent; later calls are ignored.
 */
package com.sytedor.phonecontactscall;

import java.util.ArrayList;

public class OrientedGroup extends ResolvableNode {
    public int dimensionOffset;

    public OrientedGroup(LayoutRun run) {
        super(run);
        this.type = !(run instanceof HorizontalRun) ? NodeType.VERTICAL_DIMENSION : NodeType.HORIZONTAL_DIMENSION;
    }

    @Override
    public final void dispatchStateChange(int i) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        for (NodeListener dependent : (ArrayList<NodeListener>) this.dependents) {
            dependent.update(dependent);
        }
    }
}
