/*
 * Reads a DrawVertices command from CommandInput: two ints each stored minus one, a third int that
 * is read and dropped, then flags.
 */
package com.sytedor.phonecontactscall;

import com.microsoft.clarity.models.display.commands.DrawVertices;

public class VerticesCommandReader extends CommandReader {
    public final ReaderOwner owner;

    public VerticesCommandReader(ReaderOwner owner) {
        this.owner = owner;
    }

    @Override
    public ReaderOwner getOwner() {
        return this.owner;
    }

    @Override
    public final DrawVertices parseVertices(CommandInput input) {
        // Both values are stored offset by one, so a read of 1 becomes 0.
        int first = input.readInt() - 1;
        int second = input.readInt() - 1;
        input.readInt();
        int flags = input.readFlags();
        // Masking with 0xffffffffL widens flags as unsigned, so -1 becomes 4294967295; the
        // constructor takes the second value before the first.
        return new DrawVertices(second, flags & 0xffffffffL, first, null);
    }
}
