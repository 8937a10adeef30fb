/*
 * Holds the receiver, owner class, name and signature of a referenced member and resolves the
 * owner to a ClassType. getReflected returns null when there is no owner and a new ClassReference
 * when the owner is top level. In every other case it returns what ReflectionLookup.classFor
 * gives, and subclasses supply computeReflected.
 */
package com.sytedor.phonecontactscall;

import java.io.Serializable;

public abstract class MemberReference implements CallableDeclaration, Serializable {
    /**
     * Marked transient, so it is not serialized and is null again after deserialization.
     */
    public transient CallableDeclaration reflected;
    public final String signature;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final boolean isTopLevel;

    public MemberReference(Object receiver, Class ownerClass, String memberName, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = ownerClass;
        this.name = memberName;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract CallableDeclaration computeReflected();

    public final ClassType getReflected() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            ReflectionLookup.factory.getClass();
            return new ClassReference(cls);
        }
        return ReflectionLookup.classFor(cls);
    }
}
