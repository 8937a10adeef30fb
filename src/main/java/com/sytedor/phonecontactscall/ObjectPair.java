/*
 * Holds two values as a pair that compares, hashes and prints by both components, with null
 * components counted as equal to each other. The in-call screen stores each hidden view together
 * with its previous alpha in one of these.
 */
package com.sytedor.phonecontactscall;

import java.io.Serializable;

public final class ObjectPair<F, S> implements Serializable {
    public final F first;
    public final S second;

    public ObjectPair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair objectPair = (ObjectPair) obj;
        return AppUtils.areEqual(this.first, objectPair.first) && AppUtils.areEqual(this.second, objectPair.second);
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int i = 0;
        // The hash is 31 times the first component's hash plus the second's, with null counting as
        // 0; for hashes 2 and 3 that gives 65.
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
