/*
 * Wraps a mutable string as a character sequence whose reads delegate to text, and whose index
 * lookups always miss. get always throws ObjectCreationException carrying text, and toString
 * depends on kind.
 */
package com.sytedor.phonecontactscall;

public final class WrappedText implements ValueSupplier, InstanceFactory {
    public final int kind;
    public String text;

    public WrappedText() {
        // Leaves text null, so text must be assigned before charAt, length or subSequence is
        // called.
        this.kind = 2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                throw new ObjectCreationException(this.text);
            default:
                throw new ObjectCreationException(this.text);
        }
    }

    @Override
    public final char charAt(int i) {
        return this.text.charAt(i);
    }

    @Override
    public final int indexOf(int i) {
        return -1;
    }

    @Override
    public final boolean isPresent(int i) {
        return false;
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        return this.text.subSequence(i, i2);
    }

    @Override
    public final String toString() {
        // Kind 2 returns text unchanged, kind 3 passes a builder started with "<", text and '>' to
        // WindowHelper.appendWrapped, and other kinds use Object's default.
        switch (this.kind) {
            case 2:
                return this.text;
            case 3:
                return WindowHelper.appendWrapped(new StringBuilder("<"), this.text, '>');
            default:
                return super.toString();
        }
    }

    public WrappedText(String str, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.text = str;
                return;
            default:
                this.text = str;
                return;
        }
    }
}
