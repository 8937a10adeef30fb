/*
 * Holds the resume state for DefaultSettings.loadSettings. On invokeSuspend it stores the result,
 * sets the top bit of label, and calls loadSettings again with two null arguments and itself as
 * the continuation.
 */
package com.sytedor.phonecontactscall;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendLambdaState extends ContinuationBase {
    public Iterator iterator;
    public Serializable savedArg;
    public Object result;
    public int label;
    public final DefaultSettings owner;

    public SuspendLambdaState(DefaultSettings defaultSettings, Continuation continuation) {
        super(continuation);
        this.owner = defaultSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the label's low bits intact.
        this.label |= Integer.MIN_VALUE;
        return DefaultSettings.loadSettings(this.owner, null, null, this);
    }
}
